/*
 * Callback contract the adapter uses to report a tapped ticket row. It has one method for each
 * ticket kind, so each method receives its payload already cast to its own type. The adapter calls
 * it from row click listeners only when a listener has been set.
 */
package app.tickets.adapter;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public interface TicketActionListener {
    void onTicketSelected(Ticket ticket);

    void onTodTicketSelected(TodTicket ticket);

    void onGooglePaySelected(GooglePayTicket ticket);

    void onDirectFulfillmentSelected(DirectFulfillmentTicket ticket);

    void onActionListSelected(ActionListTicket ticket);

    void onAddonSelected(Addon item);
}
