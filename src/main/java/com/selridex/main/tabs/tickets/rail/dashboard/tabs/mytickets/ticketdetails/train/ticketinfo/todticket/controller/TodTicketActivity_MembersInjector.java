/*
 * Static setters that put the injected presenters into TodTicketActivity's package-private fields,
 * which is why this class shares the activity's package.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller;

import tickettype.TicketTypePresenter;
import app.tickets.todinfo.TodTicketsView;

public final class TodTicketActivity_MembersInjector {

    public static void injectTodTicketPresenter(TodTicketActivity instance, TodTicketsView todTicketPresenter) {
        instance.todTicketPresenter = todTicketPresenter;
    }

    public static void injectTicketTypePresenter(TodTicketActivity instance, TicketTypePresenter ticketTypePresenter) {
        instance.ticketTypePresenter = ticketTypePresenter;
    }
}
