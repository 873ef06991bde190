/*
 * Static setters that fill a WebViewPresenter's package-private collaborators. featureFlags must
 * be set before onViewCreated, and config and urlRouter before the first link is handled.
 */
package app.navigation3;

import app.config2.RemoteConfigProvider;
import app.config4.FeatureFlags;
import app.dialog.BrowserLauncher;


public final class WebViewInjector {
    public static void setNavigator(WebViewPresenter presenter, FeatureFlags config) {
        presenter.config = config;
    }

    public static void setUrlRouter(WebViewPresenter presenter, BrowserLauncher urlRouter) {
        presenter.urlRouter = urlRouter;
    }

    public static void setFeatureFlags(WebViewPresenter presenter, RemoteConfigProvider featureFlags) {
        presenter.featureFlags = featureFlags;
    }
}
