/*
 * A single static slot: each assignment replaces the previous ticket, which then stays referenced
 * until the next assignment.
 */
package todticketinfo;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

/**
 * The TOD ticket handed to its info screen; set before the screen is started.
 */
public final class TicketInfoHolder {
    public static TodTicket ticket;

    private TicketInfoHolder() {
    }
}
