/*
 * Dagger factory that builds a WebPageFragment from a context, presenter and network helper, then
 * injects three more members through WebViewInjector before returning it. Each get makes a new
 * fragment and draws every dependency from its provider at that moment.
 */
package app.webview3;

import android.content.Context;

import app.dialog.BrowserLauncher;
import app.config4.FeatureFlags;
import dagger.internal.Factory;
import app.ticketing.NetworkHelper;
import javax.inject.Provider;
import app.config2.RemoteConfigProvider;
import app.navigation3.WebViewInjector;
import webpage.WebPagePresenter;

public final class WebPageFragmentFactory implements Factory<WebPageFragment> {
    private final Provider<Context> contextProvider;
    private final Provider<WebPagePresenter> presenterProvider;
    private final Provider<NetworkHelper> connectivityProvider;
    /**
     * Go by the types, not the names: analyticsProvider carries FeatureFlags, settingsProvider a
     * RemoteConfigProvider and appConfigProvider a BrowserLauncher.
     */
    private final Provider<FeatureFlags> analyticsProvider;
    private final Provider<RemoteConfigProvider> settingsProvider;
    private final Provider<BrowserLauncher> appConfigProvider;

    public WebPageFragmentFactory(Provider<Context> contextProvider, Provider<WebPagePresenter> presenterProvider, Provider<NetworkHelper> connectivityProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> settingsProvider, Provider<BrowserLauncher> appConfigProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.connectivityProvider = connectivityProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static WebPageFragmentFactory create(Provider<Context> contextProvider, Provider<WebPagePresenter> presenterProvider, Provider<NetworkHelper> connectivityProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> settingsProvider, Provider<BrowserLauncher> appConfigProvider) {
        return new WebPageFragmentFactory(contextProvider, presenterProvider, connectivityProvider, analyticsProvider, settingsProvider, appConfigProvider);
    }

    public static WebPageFragment provideInstance(Provider<Context> contextProvider, Provider<WebPagePresenter> presenterProvider, Provider<NetworkHelper> connectivityProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> settingsProvider, Provider<BrowserLauncher> appConfigProvider) {
        // Only these three reach the constructor; the rest are member injections that follow.
        WebPageFragment instance = new WebPageFragment(contextProvider.get(), presenterProvider.get(), connectivityProvider.get());
        // setNavigator receives the FeatureFlags, setFeatureFlags the RemoteConfigProvider and
        // setUrlRouter the BrowserLauncher; all run after construction, so the constructor cannot
        // use them.
        WebViewInjector.setNavigator(instance, analyticsProvider.get());
        WebViewInjector.setFeatureFlags(instance, settingsProvider.get());
        WebViewInjector.setUrlRouter(instance, appConfigProvider.get());
        return instance;
    }

    @Override
    public WebPageFragment get() {
        // A new fragment on every call; nothing is cached here.
        return provideInstance(contextProvider, presenterProvider, connectivityProvider, analyticsProvider, settingsProvider, appConfigProvider);
    }
}
