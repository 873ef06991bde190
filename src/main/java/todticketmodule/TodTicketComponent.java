/*
 * A single-injection contract that fills the TOD ticket activity's injected members.
 */
package todticketmodule;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller.TodTicketActivity;

/**
 * Injects the TOD ticket screen.
 */
public interface TodTicketComponent {
    void inject(TodTicketActivity activity);
}
