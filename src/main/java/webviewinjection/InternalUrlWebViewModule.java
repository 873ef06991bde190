/*
 * Provides the internal-URL screen's presenter and router, each built new on every injection from
 * the one activity the module was created with.
 */
package webviewinjection;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

import dagger.Module;
import dagger.Provides;
import webviewpresentation.InternalUrlPresenter;
import webviewrouting.WebViewRouter;

/**
 * Bindings of an internal-URL screen: its web page presenter and the router told how it ended.
 */
@Module
public class InternalUrlWebViewModule {

    private final InternalUrlWebViewActivity activity;

    public InternalUrlWebViewModule(InternalUrlWebViewActivity activity) {
        this.activity = activity;
    }

    @Provides
    public InternalUrlPresenter providePresenter() {
        // The activity serves as both the context and the refresh listener, so it must implement
        // WebViewRefreshListener.
        return new InternalUrlPresenter(activity, activity);
    }

    @Provides
    public WebViewRouter provideRouter() {
        return new WebViewRouter(activity);
    }
}
