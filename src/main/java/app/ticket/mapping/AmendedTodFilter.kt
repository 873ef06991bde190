/*
 * Predicate over TodTicket values that matches a ticket when it has expired, its refund status
 * fails isRefundable(), or TodTicketUtils judges it wholly amended against the list given at
 * construction.
 */
package app.ticket.mapping

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicketUtils
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class AmendedTodFilter(private val tickets: List<Ticket>) : TicketFilter.Predicate<TodTicket> {
    override fun apply(ticket: TodTicket): Boolean {
        // The || chain short-circuits, so the list lookup runs only for tickets that are neither
        // expired nor non-refundable.
        return ticket.state == TicketState.EXPIRED || !ticket.refundStatus.isRefundable() || TodTicketUtils.isWholeTicketAmended(tickets, ticket)
    }
}
