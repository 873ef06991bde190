/*
 * A suspending persistence contract; both the saved map and the loaded map may be null, so callers
 * must handle an absent store.
 */
package wallet

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket.TicketPortion

/** Keeps the portions of the tickets last loaded, by ticket id, across app starts. */
interface TicketsStore {
    suspend fun saveTickets(tickets: Map<String, TicketPortion>?)

    suspend fun loadTickets(): Map<String, TicketPortion>?
}
