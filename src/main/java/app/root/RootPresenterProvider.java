/*
 * Factory that wraps the logger from the injected provider in a new UpgradesAnalyticsTracker each
 * time a tracker is requested. The static newInstance does the work, so create() followed by get()
 * and a direct newInstance call produce equivalent trackers.
 */
package app.root;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RootPresenterProvider implements Factory<UpgradesAnalyticsTracker> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public RootPresenterProvider(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static RootPresenterProvider create(Provider<AnalyticsTracker> trackerProvider) {
    return new RootPresenterProvider(trackerProvider);
  }

  public static UpgradesAnalyticsTracker newInstance(
      Provider<AnalyticsTracker> trackerProvider) {
    return new UpgradesAnalyticsTracker(trackerProvider.get());
  }

  @Override
  public UpgradesAnalyticsTracker get() {
    return newInstance(trackerProvider);
  }
}
