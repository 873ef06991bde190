/*
 * Predicate that matches a ticket unless some ticket in the supplied list names its id as
 * excessReference, so an empty list matches everything.
 */
package app.ticket.mapping

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

class NotExcessFilter(
    private val tickets: List<Ticket>
) : TicketFilter.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        return !tickets.map { it.excessReference }.contains(ticket.id)
    }
}
