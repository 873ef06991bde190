/*
 * Factory that builds a DefaultAnalyticsTracker around a logger taken from the injected provider.
 * Each get() goes through the static newInstance.
 */
package app.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Factory<DefaultAnalyticsTracker> {
  private final Provider<analytics.AnalyticsTracker> trackerProvider;

  public AnalyticsTrackerProvider(Provider<analytics.AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static AnalyticsTrackerProvider create(Provider<analytics.AnalyticsTracker> trackerProvider) {
    return new AnalyticsTrackerProvider(trackerProvider);
  }

  public static DefaultAnalyticsTracker newInstance(
      Provider<analytics.AnalyticsTracker> trackerProvider) {
    // The provider is asked for a logger on every call, and each call wraps it in a new tracker,
    // so trackers are never reused between calls.
    return new DefaultAnalyticsTracker(trackerProvider.get());
  }

  @Override
  public DefaultAnalyticsTracker get() {
    return newInstance(trackerProvider);
  }
}
