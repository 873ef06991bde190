/*
 * Predicate that matches any ticket whose isSeason flag is false, the inverse of SeasonFilter.
 */
package app.ticket.mapping

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket

class NonSeasonFilter : TicketFilter.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        return !ticket.isSeason
    }
}
