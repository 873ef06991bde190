/*
 * Builds a PromoCodeNavigatorImpl around an AnalyticsTracker taken from the provider, without
 * going through a module.
 */
package promocode2;

import analytics.AnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PromoCodeNavigatorFactory implements Factory<PromoCodeNavigatorImpl> {
  private final Provider<AnalyticsTracker> navigatorProvider;

  public PromoCodeNavigatorFactory(Provider<AnalyticsTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PromoCodeNavigatorImpl get() {
    return provideNavigator(navigatorProvider);
  }

  public static PromoCodeNavigatorFactory create(Provider<AnalyticsTracker> navigatorProvider) {
    return new PromoCodeNavigatorFactory(navigatorProvider);
  }

  /**
   * Every call constructs a new navigator and asks the provider again for its tracker.
   */
  public static PromoCodeNavigatorImpl provideNavigator(Provider<AnalyticsTracker> navigator) {
    return new PromoCodeNavigatorImpl(navigator.get());
  }
}
