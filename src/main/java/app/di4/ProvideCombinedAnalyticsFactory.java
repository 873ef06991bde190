/*
 * Dagger factory that builds CombinedAnalytics from two AnalyticsTracker types from different
 * packages through AppModule.provideCombinedAnalytics. It holds the trackers themselves rather
 * than Providers and has no create method, so every get() reuses the two instances passed to the
 * constructor.
 */
package app.di4;

import analytics.AnalyticsTracker;
import app.analytics3.CombinedAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCombinedAnalyticsFactory implements Factory<CombinedAnalytics> {
  @Override public CombinedAnalytics get() {
    return provide(module, timberAnalyticsTracker, answersAnalyticsTracker);
  }

  private final AppModule module;

  /**
   * Typed by the analytics package, while the next field uses app.feedback.AnalyticsTracker; they
   * are distinct types that share a simple name.
   */
  private final AnalyticsTracker timberAnalyticsTracker;

  private final app.feedback.AnalyticsTracker answersAnalyticsTracker;

  public ProvideCombinedAnalyticsFactory(AppModule module, AnalyticsTracker timberAnalyticsTracker,
      app.feedback.AnalyticsTracker answersAnalyticsTracker) {
    this.module = module;
    this.timberAnalyticsTracker = timberAnalyticsTracker;
    this.answersAnalyticsTracker = answersAnalyticsTracker;
  }

  public static CombinedAnalytics provide(AppModule instance,
      AnalyticsTracker timberAnalyticsTracker, app.feedback.AnalyticsTracker answersAnalyticsTracker) {
    return Preconditions.checkNotNull(instance.provideCombinedAnalytics(timberAnalyticsTracker, answersAnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
