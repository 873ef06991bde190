/*
 * Models the footer as four cases. Only Itso carries a ticket and a non-null label;
 * TicketOnDeparture and View carry a label that may be null, and None carries nothing.
 */
package app.ticketdetails.footer

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

/** The footer button of the ticket details screen: none, load to smartcard, or view the tickets. */
sealed class ButtonState {
    object None : ButtonState()

    data class Itso(val ticket: UnifiedTicket, val text: String, val isEnabled: Boolean) : ButtonState()

    data class TicketOnDeparture(val text: String?, val isEnabled: Boolean) : ButtonState()

    data class View(val text: String?, val isEnabled: Boolean) : ButtonState()
}
