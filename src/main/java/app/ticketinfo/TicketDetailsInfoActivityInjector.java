/*
 * Static setters that assign TicketDetailsInfoActivity's fields after it is created. The field
 * each method sets follows its parameter type, not its name: injectSessionManager sets
 * flavourProvider, injectTicketRepository sets analytics, injectRouter sets presentation, and
 * injectAnalytics sets ticketRepository.
 */
package app.ticketinfo;

import app.config2.FlavourProvider;

import app.ticketanalytics.TicketDetailsAnalytics;
import app.ticketdata.TicketRepository;
import app.ticketinfo2.TicketDetailsView;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoActivity;


public final class TicketDetailsInfoActivityInjector {
  /**
   * Nothing here checks for null; a null argument is stored as it is.
   */
  public static void injectSessionManager(TicketDetailsInfoActivity instance,
      FlavourProvider flavourProvider) {
    instance.flavourProvider = flavourProvider;
  }

  public static void injectTicketRepository(TicketDetailsInfoActivity instance, TicketDetailsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(TicketDetailsInfoActivity instance,
      TicketDetailsView presentation) {
    instance.presentation = presentation;
  }

  public static void injectSecureStorage(TicketDetailsInfoActivity instance,
      SecureStorageManager secureStorageManager) {
    instance.secureStorageManager = secureStorageManager;
  }

  public static void injectAnalytics(TicketDetailsInfoActivity instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
