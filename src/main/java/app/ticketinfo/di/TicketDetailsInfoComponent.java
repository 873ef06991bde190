/*
 * Injection entry point that fills the dependencies of a TicketDetailsInfoActivity.
 */
package app.ticketinfo.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoActivity;

public interface TicketDetailsInfoComponent {

    void inject(TicketDetailsInfoActivity activity);

}
