/*
 * Injection factory for AnalyticsTicketsTracker. The constructor and create() only keep the
 * AnalyticsTracker provider, and get() delegates to the static provide(). provide() reads the
 * provider and wraps its result in a new tracker on every call.
 */
package app.tickets.analytics;

import app.feedback.AnalyticsTracker;

import app.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTicketsTrackerFactory implements Factory<AnalyticsTicketsTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AnalyticsTicketsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTicketsTracker get() {
    return provide(analyticsProvider);
  }

  public static AnalyticsTicketsTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsTicketsTrackerFactory(analyticsProvider);
  }

  public static AnalyticsTicketsTracker provide(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsTicketsTracker(analyticsProvider.get());
  }
}
