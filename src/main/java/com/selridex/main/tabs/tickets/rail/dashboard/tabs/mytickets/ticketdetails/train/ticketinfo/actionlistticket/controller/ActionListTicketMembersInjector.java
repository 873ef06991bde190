package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller;

import s60.b_2;
import actionlistticketpresenter.ActionListTicketPresenter;

/**
 * Field injector for ActionListTicketActivity; assigns the package-private presenter directly.
 */
public final class ActionListTicketMembersInjector implements b_2<ActionListTicketActivity> {
  public static void injectPresenter(ActionListTicketActivity instance,
      ActionListTicketPresenter presenter) {
    instance.presenter = presenter;
  }
}
