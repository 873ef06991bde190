/*
 * Dagger factory for BusDepartureBoardTrackerImpl. It holds providers for the analytics tracker
 * and Context and builds a new tracker from their current values on each get(). create and
 * provideInstance offer the same construction statically.
 */
package app.bus.departureboard;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusDepartureBoardTrackerImpl_Factory implements Factory<BusDepartureBoardTrackerImpl> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> contextProvider;

  public BusDepartureBoardTrackerImpl_Factory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusDepartureBoardTrackerImpl get() {
    return provideInstance(analyticsProvider, contextProvider);
  }

  public static BusDepartureBoardTrackerImpl_Factory create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
    return new BusDepartureBoardTrackerImpl_Factory(analyticsProvider, contextProvider);
  }

  public static BusDepartureBoardTrackerImpl provideInstance(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
    // Resolves the analytics provider before the context provider, matching the constructor's
    // parameter order.
    return new BusDepartureBoardTrackerImpl(analyticsProvider.get(), contextProvider.get());
  }
}
