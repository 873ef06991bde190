/*
 * Builds PersistenceAnalyticsImpl objects for Dagger from a Provider of
 * analytics.AnalyticsTracker. The instance path through get() and the static provideInstance asks
 * the provider for a tracker at build time. newPersistenceAnalyticsImpl takes a tracker that is
 * already resolved.
 */
package com.selridex.app.persistence.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistenceAnalyticsImpl_Factory implements Factory<PersistenceAnalyticsImpl> {
  /**
   * Held as a Provider and resolved only when an instance is built, so the tracker is fetched on
   * each get() call.
   */
  private final Provider<analytics.AnalyticsTracker> analyticsProvider;

  public PersistenceAnalyticsImpl_Factory(Provider<analytics.AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PersistenceAnalyticsImpl get() {
    // Each call creates a new PersistenceAnalyticsImpl; this factory caches nothing.
    return provideInstance(analyticsProvider);
  }

  public static PersistenceAnalyticsImpl_Factory create(
      Provider<analytics.AnalyticsTracker> analyticsProvider) {
    return new PersistenceAnalyticsImpl_Factory(analyticsProvider);
  }

  public static PersistenceAnalyticsImpl newPersistenceAnalyticsImpl(
      analytics.AnalyticsTracker analytics) {
    // Takes the tracker directly, for callers that already hold one, and skips the provider
    // lookup.
    return new PersistenceAnalyticsImpl(analytics);
  }

  public static PersistenceAnalyticsImpl provideInstance(
      Provider<analytics.AnalyticsTracker> analyticsProvider) {
    return new PersistenceAnalyticsImpl(analyticsProvider.get());
  }
}
