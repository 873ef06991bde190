/*
 * Dependency-injection factory that produces a new JourneyRouteOptionTracker on each get(),
 * resolving the analytics tracker and the context from their providers at call time.
 */
package app.journey.analytics;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class JourneyRouteOptionTrackerFactory implements Factory<JourneyRouteOptionTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> contextProvider;

  public JourneyRouteOptionTrackerFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  public static JourneyRouteOptionTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    return new JourneyRouteOptionTrackerFactory(analyticsProvider, contextProvider);
  }

  public static JourneyRouteOptionTracker newInstance(Provider<AnalyticsTracker> analytics,
      Provider<Context> context) {
    // The tracker is resolved before the context, in the constructor's argument order; neither
    // provider result is cached, so each instance gets whatever the providers return at that
    // moment.
    return new JourneyRouteOptionTracker(analytics.get(), context.get());
  }

  @Override
  public JourneyRouteOptionTracker get() {
    return newInstance(analyticsProvider, contextProvider);
  }
}
