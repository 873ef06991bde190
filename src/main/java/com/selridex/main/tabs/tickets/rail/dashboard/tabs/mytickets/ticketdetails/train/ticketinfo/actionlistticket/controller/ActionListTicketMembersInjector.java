/*
 * Assigns the package-private presenter field of ActionListTicketActivity directly from the
 * supplied instance.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller;

import actionlistticketpresenter.ActionListTicketPresenter;

public final class ActionListTicketMembersInjector {
  public static void injectPresenter(ActionListTicketActivity instance,
      ActionListTicketPresenter presenter) {
    instance.presenter = presenter;
  }
}
