package app.braroza.ui;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider that builds a new BrarozaTracker on every get() call, so trackers are not shared.
 */
public final class BrarozaTrackerProvider implements Factory<BrarozaTracker> {
  private final Provider<AnalyticsTracker> provider;

  public BrarozaTrackerProvider(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static BrarozaTrackerProvider create(Provider<AnalyticsTracker> provider) {
    return new BrarozaTrackerProvider(provider);
  }

  public static BrarozaTracker newInstance(Provider<AnalyticsTracker> provider) {
    // The AnalyticsTracker is pulled from its provider at construction time, not lazily per event.
    return new BrarozaTracker(provider.get());
  }

  @Override
  public BrarozaTracker get() {
    return newInstance(provider);
  }
}
