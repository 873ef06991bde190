package app.bus.departureboard;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import v60.d_2;

/**
 * Builds a new tracker on every get, taking the analytics and context from their providers each
 * time.
 */
public final class BusDepartureBoardTrackerImpl_Factory implements d_2<BusDepartureBoardTrackerImpl> {
  private final w70.a_2<AnalyticsTracker> analyticsProvider;

  private final w70.a_2<Context> contextProvider;

  public BusDepartureBoardTrackerImpl_Factory(w70.a_2<AnalyticsTracker> analyticsProvider,
      w70.a_2<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusDepartureBoardTrackerImpl get() {
    return provideInstance(analyticsProvider, contextProvider);
  }

  public static BusDepartureBoardTrackerImpl_Factory create(
      w70.a_2<AnalyticsTracker> analyticsProvider, w70.a_2<Context> contextProvider) {
    return new BusDepartureBoardTrackerImpl_Factory(analyticsProvider, contextProvider);
  }

  /**
   * Argument order must match the constructor: analytics first, then context.
   */
  public static BusDepartureBoardTrackerImpl provideInstance(
      w70.a_2<AnalyticsTracker> analyticsProvider, w70.a_2<Context> contextProvider) {
    return new BusDepartureBoardTrackerImpl(analyticsProvider.get(), contextProvider.get());
  }
}
