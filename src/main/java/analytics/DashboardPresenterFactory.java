/*
 * Builds a SeatReservationAnalytics for dependency injection from a stored AnalyticsTracker
 * provider. The constructor and create() only keep the provider, and get() delegates to the static
 * provide().
 */
package analytics;

import analytics.AnalyticsTracker;

import app.inject.Provider;

import dagger.internal.Factory;

public final class DashboardPresenterFactory implements Factory<SeatReservationAnalytics> {
  private final Provider<AnalyticsTracker> repositoryProvider;

  public DashboardPresenterFactory(Provider<AnalyticsTracker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeatReservationAnalytics get() {
    return provide(repositoryProvider);
  }

  public static DashboardPresenterFactory create(
          Provider<AnalyticsTracker> repositoryProvider) {
    return new DashboardPresenterFactory(repositoryProvider);
  }

  public static SeatReservationAnalytics provide(Provider<AnalyticsTracker> repositoryProvider) {
    // The provider is read on every call and wrapped in a new SeatReservationAnalytics, so each
    // get() yields a separate object.
    return new SeatReservationAnalytics(repositoryProvider.get());
  }
}
