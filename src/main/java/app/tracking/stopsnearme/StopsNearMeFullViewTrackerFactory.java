/*
 * Builds a StopsNearMeFullViewTracker from an AnalyticsTracker provider and a Context provider.
 * Both are stored unresolved; get() calls the static provideTracker, which resolves each provider
 * once and constructs a new tracker, so no instance is reused between calls.
 */
package app.tracking.stopsnearme;

import android.content.Context;

import app.feedback.AnalyticsTracker;

import app.inject.Provider;

import dagger.internal.Factory;

public final class StopsNearMeFullViewTrackerFactory implements Factory<StopsNearMeFullViewTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> contextProvider;

  public StopsNearMeFullViewTrackerFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StopsNearMeFullViewTracker get() {
    return provideTracker(analyticsProvider, contextProvider);
  }

  public static StopsNearMeFullViewTrackerFactory create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
    return new StopsNearMeFullViewTrackerFactory(analyticsProvider, contextProvider);
  }

  public static StopsNearMeFullViewTracker provideTracker(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
    // Arguments follow the tracker constructor's order: analytics first, then context.
    return new StopsNearMeFullViewTracker(analyticsProvider.get(), contextProvider.get());
  }
}
