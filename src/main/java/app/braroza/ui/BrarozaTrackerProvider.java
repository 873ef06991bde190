package app.braroza.ui;

import app.analytics.AnalyticsTracker;
import v60.d_2;

/**
 * Provider that builds a new BrarozaTracker on every get() call, so trackers are not shared.
 */
public final class BrarozaTrackerProvider implements d_2<BrarozaTracker> {
  private final w70.a_2<AnalyticsTracker> provider;

  public BrarozaTrackerProvider(w70.a_2<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static BrarozaTrackerProvider create(w70.a_2<AnalyticsTracker> provider) {
    return new BrarozaTrackerProvider(provider);
  }

  public static BrarozaTracker newInstance(w70.a_2<AnalyticsTracker> provider) {
    // The AnalyticsTracker is pulled from its provider at construction time, not lazily per event.
    return new BrarozaTracker(provider.get());
  }

  @Override
  public BrarozaTracker get() {
    return newInstance(provider);
  }
}
