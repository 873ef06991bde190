/*
 * A view contract: bind it to a root view and saved state first, then show an action-list ticket.
 */
package jh;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

/**
 * The action-list ticket's view: bound to the screen's root, then given the ticket to show.
 */
public interface ActionListTicketPresentation {
    void bind(View view, Bundle savedState);

    void showTicket(ActionListTicket ticket);
}
