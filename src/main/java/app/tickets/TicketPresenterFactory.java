/*
 * Dagger factory that makes a new TicketPresenter on each get from five providers: the rail
 * service view, FirstGroupApi2, the scheduler provider, the ticket services and the calling points
 * analytics.
 */
package app.tickets;

import app.callingpoints.CallingPointsAnalytics;
import app.rail.net.FirstGroupApi2;
import app.rx.SchedulerProvider;
import app.tickets.services.TicketServices;
import plan.rail.RailServiceView;

public final class TicketPresenterFactory implements dagger.internal.Factory<TicketPresenter> {
  /**
   * The field names do not match the types they hold: dataProvider supplies RailServiceView,
   * trackerProvider FirstGroupApi2, settingsProvider SchedulerProvider and resolverProvider
   * CallingPointsAnalytics.
   */
  private final javax.inject.Provider<RailServiceView> dataProvider;

  private final javax.inject.Provider<FirstGroupApi2> trackerProvider;

  private final javax.inject.Provider<SchedulerProvider> settingsProvider;

  private final javax.inject.Provider<TicketServices> servicesProvider;

  private final javax.inject.Provider<CallingPointsAnalytics> resolverProvider;

  public TicketPresenterFactory(javax.inject.Provider<RailServiceView> dataProvider,
      javax.inject.Provider<FirstGroupApi2> trackerProvider,
      javax.inject.Provider<SchedulerProvider> settingsProvider,
      javax.inject.Provider<TicketServices> servicesProvider,
      javax.inject.Provider<CallingPointsAnalytics> resolverProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.servicesProvider = servicesProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public TicketPresenter get() {
    return newInstance(dataProvider, trackerProvider, settingsProvider, servicesProvider, resolverProvider);
  }

  /**
   * Returns a factory that keeps the five providers, while newInstance builds a single presenter
   * without one.
   */
  public static TicketPresenterFactory create(
      javax.inject.Provider<RailServiceView> dataProvider,
      javax.inject.Provider<FirstGroupApi2> trackerProvider,
      javax.inject.Provider<SchedulerProvider> settingsProvider,
      javax.inject.Provider<TicketServices> servicesProvider,
      javax.inject.Provider<CallingPointsAnalytics> resolverProvider) {
    return new TicketPresenterFactory(dataProvider, trackerProvider, settingsProvider, servicesProvider, resolverProvider);
  }

  public static TicketPresenter newInstance(javax.inject.Provider<RailServiceView> dataProvider,
      javax.inject.Provider<FirstGroupApi2> trackerProvider, javax.inject.Provider<SchedulerProvider> settingsProvider,
      javax.inject.Provider<TicketServices> servicesProvider,
      javax.inject.Provider<CallingPointsAnalytics> resolverProvider) {
    // Arguments go to the TicketPresenter constructor in this order, so any change to that
    // constructor's parameter order must be matched here; each provider's get runs once per
    // presenter.
    return new TicketPresenter(dataProvider.get(), trackerProvider.get(), settingsProvider.get(), servicesProvider.get(), resolverProvider.get());
  }
}
