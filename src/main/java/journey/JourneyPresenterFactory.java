/*
 * Builds a new JourneyPresenter on each get() by resolving one AnalyticsTracker from the provider
 * and passing it to the constructor.
 */
package journey;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneyPresenterFactory implements Factory<JourneyPresenter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public JourneyPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static JourneyPresenterFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new JourneyPresenterFactory(analyticsProvider);
  }

  public static JourneyPresenter newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    // The provider lookup happens per call, so this factory holds no presenter or tracker.
    return new JourneyPresenter(analyticsProvider.get());
  }

  @Override
  public JourneyPresenter get() {
    return newInstance(analyticsProvider);
  }
}
