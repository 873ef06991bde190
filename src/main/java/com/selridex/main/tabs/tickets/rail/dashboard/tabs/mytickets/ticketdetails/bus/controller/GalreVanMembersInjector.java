package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller;

import app.busticketactions.BusTicketActions;
import app.busticketpresenter.GalreVanPresenter;

/**
 * Field injector for GalreVanActivity; the fields it sets are package-private so these
 * static methods can assign them directly.
 */
public final class GalreVanMembersInjector {
  public static void injectPresenter(GalreVanActivity instance,
      GalreVanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActions(GalreVanActivity instance, BusTicketActions actions) {
    instance.actions = actions;
  }
}
