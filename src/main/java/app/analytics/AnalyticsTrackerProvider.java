package app.analytics;

import tracking.AnalyticsLogger;
import v60.d_2;
import app.inject.a_2;

/**
 * Creates a new tracker for each get(); trackers hold only the logger they were given.
 */
public final class AnalyticsTrackerProvider implements d_2<DefaultAnalyticsTracker> {
  private final a_2<AnalyticsLogger> trackerProvider;

  public AnalyticsTrackerProvider(a_2<AnalyticsLogger> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static AnalyticsTrackerProvider create(a_2<AnalyticsLogger> trackerProvider) {
    return new AnalyticsTrackerProvider(trackerProvider);
  }

  /**
   * Gets the logger from the provider once per new tracker.
   */
  public static DefaultAnalyticsTracker newInstance(
      a_2<AnalyticsLogger> trackerProvider) {
    return new DefaultAnalyticsTracker(trackerProvider.get());
  }

  @Override
  public DefaultAnalyticsTracker get() {
    return newInstance(trackerProvider);
  }
}
