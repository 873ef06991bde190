/*
 * Lists what a wallet screen must handle from its ticket list: one selection method per ticket
 * kind, plus sign-in requests and ticket loading.
 */
package wallet;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public interface WalletTicketCallbacks {

    void onTicketSelected(Ticket ticket);

    void onActionListTicketSelected(ActionListTicket action);

    void onDirectFulfillmentTicketSelected(DirectFulfillmentTicket ticket);

    void onTodTicketSelected(TodTicket ticket);

    void onAddonSelected(Addon addon);

    void onGooglePayTicketSelected(GooglePayTicket ticket);

    void onLoginRequested();

    /**
     * WalletFragment answers this with a full updateWalletState, not a redraw.
     */
    void loadTickets();

}
