package app.tickets;

import app.callingpoints.CallingPointsAnalytics;
import app.rail.net.FirstGroupApi2;
import app.rx.SchedulerProvider;
import app.tickets.services.TicketServices;
import plan.rail.RailServiceView;

/**
 * Builds a new ticket presenter on each get() from five providers, resolved in constructor
 * parameter order.
 */
public final class TicketPresenterFactory implements v60.d_2<TicketPresenter> {
  private final w70.a_2<RailServiceView> dataProvider;

  private final w70.a_2<FirstGroupApi2> trackerProvider;

  private final w70.a_2<SchedulerProvider> settingsProvider;

  private final w70.a_2<TicketServices> servicesProvider;

  private final w70.a_2<CallingPointsAnalytics> resolverProvider;

  public TicketPresenterFactory(w70.a_2<RailServiceView> dataProvider,
      w70.a_2<FirstGroupApi2> trackerProvider,
      w70.a_2<SchedulerProvider> settingsProvider,
      w70.a_2<TicketServices> servicesProvider,
      w70.a_2<CallingPointsAnalytics> resolverProvider) {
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

  public static TicketPresenterFactory create(
      w70.a_2<RailServiceView> dataProvider,
      w70.a_2<FirstGroupApi2> trackerProvider,
      w70.a_2<SchedulerProvider> settingsProvider,
      w70.a_2<TicketServices> servicesProvider,
      w70.a_2<CallingPointsAnalytics> resolverProvider) {
    return new TicketPresenterFactory(dataProvider, trackerProvider, settingsProvider, servicesProvider, resolverProvider);
  }

  /**
   * Each provider is resolved here, so the presenter receives whatever instances those providers
   * hand out at call time.
   */
  public static TicketPresenter newInstance(w70.a_2<RailServiceView> dataProvider,
      w70.a_2<FirstGroupApi2> trackerProvider, w70.a_2<SchedulerProvider> settingsProvider,
      w70.a_2<TicketServices> servicesProvider,
      w70.a_2<CallingPointsAnalytics> resolverProvider) {
    // Argument order must match the TicketPresenter constructor; the field names do not match the
    // types they hold.
    return new TicketPresenter(dataProvider.get(), trackerProvider.get(), settingsProvider.get(), servicesProvider.get(), resolverProvider.get());
  }
}
