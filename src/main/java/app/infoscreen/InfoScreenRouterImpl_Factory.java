/*
 * Dagger factory that creates an InfoScreenRouterImpl from an analytics tracker provider. The
 * provider is resolved again on every get(), so each call yields a new router.
 */
package app.infoscreen;

import dagger.internal.Factory;

import analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class InfoScreenRouterImpl_Factory implements Factory<InfoScreenRouterImpl> {
  private final Provider<AnalyticsTracker> navigatorProvider;

  public InfoScreenRouterImpl_Factory(Provider<AnalyticsTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InfoScreenRouterImpl get() {
    return provideInstance(navigatorProvider);
  }

  public static InfoScreenRouterImpl_Factory create(
      Provider<AnalyticsTracker> navigatorProvider) {
    return new InfoScreenRouterImpl_Factory(navigatorProvider);
  }

  /**
   * Static path for callers without a factory instance; it calls the provider exactly once.
   */
  public static InfoScreenRouterImpl provideInstance(Provider<AnalyticsTracker> navigatorProvider) {
    return new InfoScreenRouterImpl(navigatorProvider.get());
  }
}
