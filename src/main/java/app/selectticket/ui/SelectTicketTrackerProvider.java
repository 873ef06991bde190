/*
 * Factory that builds a new SelectTicketTracker on every get().
 */
package app.selectticket.ui;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;

public final class SelectTicketTrackerProvider implements Factory<SelectTicketTracker> {
  private final javax.inject.Provider<AnalyticsTracker> provider;

  public SelectTicketTrackerProvider(javax.inject.Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static SelectTicketTrackerProvider create(javax.inject.Provider<AnalyticsTracker> provider) {
    return new SelectTicketTrackerProvider(provider);
  }

  /**
   * Reads the AnalyticsTracker provider once per call and hands the value to the tracker's
   * constructor.
   */
  public static SelectTicketTracker newInstance(javax.inject.Provider<AnalyticsTracker> provider) {
    return new SelectTicketTracker(provider.get());
  }

  @Override
  public SelectTicketTracker get() {
    // No instance is cached, so trackers are never shared between callers.
    return newInstance(provider);
  }
}
