/*
 * Lets Dagger build CaltaRenTracker: get() delegates to newInstance, which resolves one
 * AnalyticsTracker from the provider and passes it to the constructor.
 */
package caltaren;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CaltaRenTracker on every get(); nothing is cached here.
 */
public final class CaltaRenTrackerFactory implements Factory<CaltaRenTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public CaltaRenTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static CaltaRenTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new CaltaRenTrackerFactory(analyticsProvider);
  }

  public static CaltaRenTracker newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    // Each call resolves the provider again, so how many trackers exist depends on the provider's
    // binding, not on this factory.
    return new CaltaRenTracker(analyticsProvider.get());
  }

  @Override
  public CaltaRenTracker get() {
    return newInstance(analyticsProvider);
  }
}
