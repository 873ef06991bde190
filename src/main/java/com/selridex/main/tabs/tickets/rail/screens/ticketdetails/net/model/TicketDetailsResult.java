/*
 * A plain bean holding one details object through a getter and setter; data stays null until set.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model;

import com.selridex.app.model.ticketdetails.TicketDetails;

/** The ticket details that the ticket details screen shows (the older result shape). */
public class TicketDetailsResult {
    private TicketDetails data;

    public TicketDetails getData() {
        return data;
    }

    public void setData(TicketDetails data) {
        this.data = data;
    }
}
