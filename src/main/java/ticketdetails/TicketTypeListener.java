/*
 * Callback through which a chosen ticket type is passed on.
 */
package ticketdetails;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

public interface TicketTypeListener {

    void onTicketTypeSelected(Ticket.TicketType ticketType);
}
