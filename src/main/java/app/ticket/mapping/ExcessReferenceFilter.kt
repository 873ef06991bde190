/*
 * Predicate that matches a ticket when it has expired, is not refundable, or its id appears as the
 * excessReference of any ticket in the supplied list.
 */
package app.ticket.mapping

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class ExcessReferenceFilter(private val tickets: List<Ticket>) : TicketFilter.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        // The map builds a new list of every excessReference on each call, and an empty list can
        // never satisfy the last clause.
        return ticket.state == TicketState.EXPIRED || !ticket.refundStatus.isRefundable() || tickets.map { it.excessReference }.contains(ticket.id)
    }
}
