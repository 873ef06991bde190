/*
 * Predicate that matches only tickets whose state is exactly TicketState.FUTURE; every other state
 * gives false.
 */
package app.ticket.mapping

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket

class FutureTicketFilter : TicketFilter.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.state == TicketState.FUTURE
    }
}
