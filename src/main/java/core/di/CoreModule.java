/*
 * Holds the HostScreen it was built with and serves it three ways: as the WebPagePresenter, as the
 * source of Context, and through the bind methods, which upcast concrete types to their
 * interfaces.
 */
package core.di;

import android.content.Context;

import app.infoscreen.InfoScreenRouter;
import app.infoscreen.InfoScreenRouterImpl;
import app.webview3.WebPageFragment;
import app.webview3.WebPageView;

import core.host.HostScreen;
import core.host.WebPagePresenter;

public class CoreModule
{
    HostScreen host;

    public CoreModule(HostScreen host)
    {
        this.host = host;
    }

    /**
     * This returns the stored HostScreen as is. It compiles only because HostScreen is a
     * WebPagePresenter.
     */
    WebPagePresenter getHost()
    {
        return host;
    }

    Context getContext()
    {
        return host.getContext();
    }

    /**
     * This is an identity upcast, so every InfoScreenRouter handed out is the InfoScreenRouterImpl
     * instance passed in.
     */
    InfoScreenRouter bindPlanStore(InfoScreenRouterImpl impl)
    {
        return impl;
    }

    WebPageView bindNotifier(WebPageFragment fragment)
    {
        return fragment;
    }
}
