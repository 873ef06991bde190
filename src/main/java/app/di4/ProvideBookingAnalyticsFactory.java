/*
 * Dagger factory that produces the Analytics2 binding from an AnalyticsTracker through
 * AppModule.provideBookingAnalytics. get() passes the stored provider to provideInstance, which
 * resolves the tracker, and proxyProvide makes the module call and turns a null result into a
 * NullPointerException with the fixed message.
 */
package app.di4;

import analytics.AnalyticsTracker;
import app.analytics2.Analytics2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBookingAnalyticsFactory implements Factory<Analytics2> {
  private final AppModule module;

  /**
   * Typed with the analytics package's AnalyticsTracker, not the app.feedback one used by
   * ProvideCombinedAnalyticsFactory; the two share a simple name.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProvideBookingAnalyticsFactory(AppModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public Analytics2 get() {
    return provideInstance(module, analyticsTrackerProvider);
  }

  public static ProvideBookingAnalyticsFactory create(AppModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProvideBookingAnalyticsFactory(module, analyticsTrackerProvider);
  }

  public static Analytics2 provideInstance(AppModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return proxyProvide(module, analyticsTrackerProvider.get());
  }

  public static Analytics2 proxyProvide(AppModule instance, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideBookingAnalytics(analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
