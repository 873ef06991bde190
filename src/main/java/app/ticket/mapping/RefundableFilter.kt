/*
 * Predicate that matches a ticket when its refundStatus passes isRefundable(), whatever the
 * ticket's state.
 */
package app.ticket.mapping

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class RefundableFilter : TicketFilter.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.refundStatus.isRefundable()
    }
}
