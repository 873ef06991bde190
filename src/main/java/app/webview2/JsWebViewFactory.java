/*
 * Dagger factory that builds a JsWebViewImpl from a Context and a WebViewConfig, then passes three
 * more dependencies in through WebViewInjector's static setters. create only stores the five
 * providers; each get resolves all of them and builds a new web view, so nothing is cached here.
 * The constructor must run first because every setter call needs the finished instance.
 */
package app.webview2;

import android.content.Context;

import app.dialog.BrowserLauncher;

import app.navigation3.WebViewInjector;

import app.config2.RemoteConfigProvider;

import app.config4.FeatureFlags;

import javax.inject.Provider;

import app.webconfig.WebViewConfig;

import dagger.internal.Factory;

public final class JsWebViewFactory implements Factory<JsWebViewImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WebViewConfig> configProvider;

  private final Provider<FeatureFlags> settingsProvider;

  private final Provider<RemoteConfigProvider> preferencesProvider;

  private final Provider<BrowserLauncher> injectorProvider;

  public JsWebViewFactory(Provider<Context> contextProvider,
      Provider<WebViewConfig> configProvider, Provider<FeatureFlags> settingsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> injectorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public JsWebViewImpl get() {
    return provideJsWebView(contextProvider, configProvider, settingsProvider, preferencesProvider, injectorProvider);
  }

  public static JsWebViewFactory create(Provider<Context> contextProvider,
      Provider<WebViewConfig> configProvider, Provider<FeatureFlags> settingsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> injectorProvider) {
    return new JsWebViewFactory(contextProvider, configProvider, settingsProvider, preferencesProvider, injectorProvider);
  }

  public static JsWebViewImpl provideJsWebView(Provider<Context> contextProvider,
      Provider<WebViewConfig> configProvider, Provider<FeatureFlags> settingsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> injectorProvider) {
    JsWebViewImpl instance = new JsWebViewImpl(contextProvider.get(), configProvider.get());
    // Each value goes to the setter written here, matched by type rather than by field name: the
    // FeatureFlags value to setNavigator, the RemoteConfigProvider to setFeatureFlags and the
    // BrowserLauncher to setUrlRouter.
    WebViewInjector.setNavigator(instance, settingsProvider.get());
    WebViewInjector.setFeatureFlags(instance, preferencesProvider.get());
    WebViewInjector.setUrlRouter(instance, injectorProvider.get());
    return instance;
  }
}
