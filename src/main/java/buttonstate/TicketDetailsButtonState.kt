/*
 * Turns the footer's ButtonState into the button model the ticket details screen renders. Only the
 * Itso case keeps its ticket, as Primary. View and TicketOnDeparture both become Secondary, which
 * carries only text and the enabled flag, and its text may be null.
 */
package buttonstate

import app.ticketdetails.footer.ButtonState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

/**
 * The ticket details screen's floating button: the primary one loads [action]'s ticket to its
 * smartcard, the secondary one opens the tickets; None hides the button.
 */
sealed class TicketDetailsButtonState {
    data class Primary(val text: String, val isEnabled: Boolean, val action: UnifiedTicket) : TicketDetailsButtonState()

    data class Secondary(val text: String?, val isEnabled: Boolean) : TicketDetailsButtonState()

    object None : TicketDetailsButtonState()
}

/** The footer state the presenter decides, as the screen's button: ITSO loads, view and TOD open the tickets. */
fun ButtonState.toTicketDetailsButtonState(): TicketDetailsButtonState = when (this) {
    is ButtonState.Itso -> TicketDetailsButtonState.Primary(text, isEnabled, ticket)
    is ButtonState.View -> TicketDetailsButtonState.Secondary(text, isEnabled)
    is ButtonState.TicketOnDeparture -> TicketDetailsButtonState.Secondary(text, isEnabled)
    // The when has no else branch, so any new ButtonState subtype must get a case here before the
    // code compiles.
    ButtonState.None -> TicketDetailsButtonState.None
}
