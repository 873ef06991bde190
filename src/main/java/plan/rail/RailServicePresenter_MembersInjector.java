/*
 * Holds static setters that write dependencies straight into fields of a
 * RailCallingPointsFragment; each call sets exactly one field and returns nothing.
 */
package plan.rail;

import app.injection4.RailServiceView;
import app.mistral.analytics.MistralCallingPointsAnalytics;


public final class RailServicePresenter_MembersInjector {
  public static void injectRailTimetable(RailCallingPointsFragment instance,
      MistralCallingPointsAnalytics railTimetable) {
    instance.analytics = railTimetable;
  }

  /**
   * The TicketView passed as displayHelper is stored in networkManager, so match these methods by
   * the field they assign, not by their parameter names.
   */
  public static void injectDisplayHelper(RailCallingPointsFragment instance,
      app.tickets.TicketView displayHelper) {
    instance.networkManager = displayHelper;
  }

  public static void injectTicketHelper(RailCallingPointsFragment instance,
      app.journey.RouteSearchView ticketHelper) {
    instance.parentController = ticketHelper;
  }

  public static void injectClock(RailCallingPointsFragment instance,
      RailServiceView clock) {
    instance.presentation = clock;
  }
}
