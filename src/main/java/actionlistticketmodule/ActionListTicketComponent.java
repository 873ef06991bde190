/*
 * Declares one injection point, taking the action-list ticket activity whose dependencies are to
 * be supplied.
 */
package actionlistticketmodule;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketActivity;

/**
 * Injects the action-list ticket screen.
 */
public interface ActionListTicketComponent {
    void inject(ActionListTicketActivity activity);
}
