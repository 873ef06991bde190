/*
 * Implements Presentation while declaring no fields or methods of its own.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ui;

import f6.Presentation;

public class TicketDetailsPresentationImpl implements Presentation {
}
