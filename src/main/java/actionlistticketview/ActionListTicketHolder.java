/*
 * Passes one ticket to the screen through a static field that belongs to no screen instance.
 */
package actionlistticketview;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

/**
 * The action-list ticket handed to its screen; set before the screen is started.
 */
public final class ActionListTicketHolder {
    public static ActionListTicket view;

    private ActionListTicketHolder() {
    }
}
