package app.selectticket.ui;

import app.analytics.AnalyticsTracker;
import v60.d_2;

/**
 * Provider that creates a new SelectTicketTracker per get() call.
 */
public final class SelectTicketTrackerProvider implements d_2<SelectTicketTracker> {
  private final w70.a_2<AnalyticsTracker> provider;

  public SelectTicketTrackerProvider(w70.a_2<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static SelectTicketTrackerProvider create(w70.a_2<AnalyticsTracker> provider) {
    return new SelectTicketTrackerProvider(provider);
  }

  public static SelectTicketTracker newInstance(w70.a_2<AnalyticsTracker> provider) {
    // Resolves the AnalyticsTracker once, when the tracker is built.
    return new SelectTicketTracker(provider.get());
  }

  @Override
  public SelectTicketTracker get() {
    return newInstance(provider);
  }
}
