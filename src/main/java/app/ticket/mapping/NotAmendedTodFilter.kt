/*
 * Predicate over any BaseTicket that matches unless the ticket is a TodTicket that TodTicketUtils
 * judges wholly amended against the list given at construction.
 */
package app.ticket.mapping

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicketUtils

class NotAmendedTodFilter(private val tickets: List<Ticket>) : TicketFilter.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        // Tickets that are not TodTicket always match, and the is check smart-casts ticket so the
        // else branch can pass it to isWholeTicketAmended.
        return if (ticket !is TodTicket) true
        else !TodTicketUtils.isWholeTicketAmended(tickets, ticket)
    }
}
