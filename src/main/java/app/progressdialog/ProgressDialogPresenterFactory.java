/*
 * Dagger factory for ProgressDialogPresenter. Each get() constructs a new presenter from the
 * Context and PaymentWebViewContract providers, then sets three more dependencies through static
 * WebViewInjector setters before returning it. All five providers are queried once per instance.
 * Because the setters run only after the constructor, the constructor cannot depend on those three
 * values.
 */
package app.progressdialog;

import android.content.Context;

import app.config2.RemoteConfigProvider;
import app.config4.FeatureFlags;
import app.dialog.BrowserLauncher;
import app.navigation3.WebViewInjector;
import app.payment.webview.PaymentWebViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDialogPresenterFactory implements Factory<ProgressDialogPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<PaymentWebViewContract> routerProvider;
    /**
     * Holds the FeatureFlags provider, whose value newInstance passes to
     * WebViewInjector.setNavigator.
     */
    private final Provider<FeatureFlags> analyticsProvider;
    /**
     * Holds the RemoteConfigProvider provider, whose value is passed to
     * WebViewInjector.setFeatureFlags.
     */
    private final Provider<RemoteConfigProvider> sessionProvider;
    /**
     * Holds the BrowserLauncher provider, whose value is passed to WebViewInjector.setUrlRouter.
     */
    private final Provider<BrowserLauncher> preferencesProvider;

    public ProgressDialogPresenterFactory(Provider<Context> contextProvider, Provider<PaymentWebViewContract> routerProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> sessionProvider, Provider<BrowserLauncher> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProgressDialogPresenterFactory create(Provider<Context> contextProvider, Provider<PaymentWebViewContract> routerProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> sessionProvider, Provider<BrowserLauncher> preferencesProvider) {
        return new ProgressDialogPresenterFactory(contextProvider, routerProvider, analyticsProvider, sessionProvider, preferencesProvider);
    }

    public static ProgressDialogPresenter newInstance(Provider<Context> contextProvider, Provider<PaymentWebViewContract> routerProvider, Provider<FeatureFlags> analyticsProvider, Provider<RemoteConfigProvider> sessionProvider, Provider<BrowserLauncher> preferencesProvider) {
        ProgressDialogPresenter instance = new ProgressDialogPresenter(contextProvider.get(), routerProvider.get());
        // The three setters act on the fully constructed instance. Each value comes from a fresh
        // provider call, so reuse depends on the provider bindings.
        WebViewInjector.setNavigator(instance, analyticsProvider.get());
        WebViewInjector.setFeatureFlags(instance, sessionProvider.get());
        WebViewInjector.setUrlRouter(instance, preferencesProvider.get());
        return instance;
    }

    @Override
    public ProgressDialogPresenter get() {
        return newInstance(contextProvider, routerProvider, analyticsProvider, sessionProvider, preferencesProvider);
    }
}
