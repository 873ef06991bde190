/*
 * Declares what a presenter can do to the wallet ticket list screen: sign-in and refresh controls,
 * switching between a placeholder and the ticket list, and the loading and swipe-refresh
 * indicators.
 */
package app.tickets.adapter;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.List;

import app.navigation3.ViewCreatedListener;

public interface TicketListView extends ViewCreatedListener {
    void setSignInVisible(boolean show);
    /**
     * True when the ticket list is the visible content rather than the placeholder.
     */
    boolean isTicketsShowing();
    /**
     * Receives every ticket category and the add-ons in one call, plus a rowVersion value.
     */
    void showTickets(List<Ticket> tickets, List<Addon> addOns,List<TodTicket> todTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, long rowVersion);
    void showPlaceholder();
    void clearTickets();
    void setRefreshButtonsVisible(boolean show);
    void setRefreshEnabled(boolean enabled);
    void showLoadingOverlay(boolean show);
    void setRefreshing(boolean refreshing);
}
