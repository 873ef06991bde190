/*
 * Predicate that matches a ticket when it has expired or its refundStatus fails isRefundable(),
 * the same two tests AmendedTodFilter and ExcessReferenceFilter begin with.
 */
package app.ticket.mapping

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class NotActiveFilter : TicketFilter.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.state == TicketState.EXPIRED || !ticket.refundStatus.isRefundable()
    }
}
