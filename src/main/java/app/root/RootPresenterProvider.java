package app.root;

import tracking.AnalyticsLogger;
import v60.d_2;
import app.inject.a_2;

/**
 * Builds a new UpgradesAnalyticsTracker on every get(), fetching the logger from the provider each
 * time.
 */
public final class RootPresenterProvider implements d_2<UpgradesAnalyticsTracker> {
  private final a_2<AnalyticsLogger> trackerProvider;

  public RootPresenterProvider(a_2<AnalyticsLogger> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static RootPresenterProvider create(a_2<AnalyticsLogger> trackerProvider) {
    return new RootPresenterProvider(trackerProvider);
  }

  /**
   * Resolves the logger once per call, so each instance gets whatever the provider returns at that
   * moment.
   */
  public static UpgradesAnalyticsTracker newInstance(
      a_2<AnalyticsLogger> trackerProvider) {
    return new UpgradesAnalyticsTracker(trackerProvider.get());
  }

  @Override
  public UpgradesAnalyticsTracker get() {
    return newInstance(trackerProvider);
  }
}
