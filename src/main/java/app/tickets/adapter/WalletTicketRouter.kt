/*
 * Finds a booking reference across the five ticket collections of WalletData and passes the first
 * match to the matching WalletTicketCallbacks handler. Every collection is searched with the same
 * key from getBookingReference(isOrderRef). The object at the end exposes the same lookup as a
 * static method.
 */
package app.tickets.adapter

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import wallet.WalletTicketCallbacks

/**
 * Opens the first ticket of any kind whose booking reference matches; returns whether one was found.
 */
fun WalletTicketCallbacks.openTicketByReference(
    walletData: WalletData?,
    bookingReference: String?,
    isOrderRef: Boolean
): Boolean {
    // Null walletData or null attributes returns false before any callback fires.
    val attributes = walletData?.attributes ?: return false
    // All five lists are searched even when an earlier one already matched, and a null list gives
    // null for that kind. Because == is used, a null bookingReference matches an entry whose
    // reference is also null.
    val ticket = attributes.tickets?.firstOrNull { it.getBookingReference(isOrderRef) == bookingReference }
    val todTicket =
        attributes.todTickets?.firstOrNull { it.getBookingReference(isOrderRef) == bookingReference }
    val googlePayTicket =
        attributes.googlePayTicketsList?.firstOrNull { it.getBookingReference(isOrderRef) == bookingReference }
    val actionListTicket =
        attributes.actionListTicketsList?.firstOrNull { it.getBookingReference(isOrderRef) == bookingReference }
    val directFulfillmentTicket =
        attributes.directFulfillmentTickets?.firstOrNull { it.getBookingReference(isOrderRef) == bookingReference }

    // Match order is plain ticket, then TOD, Google Pay, action list, direct fulfilment. For
    // example, a reference found in both tickets and todTickets calls only onTicketSelected. A
    // true result means exactly one callback fired.
    return when {
        ticket != null -> {
            onTicketSelected(ticket)
            true
        }
        todTicket != null -> {
            onTodTicketSelected(todTicket)
            true
        }
        googlePayTicket != null -> {
            onGooglePayTicketSelected(googlePayTicket)
            true
        }
        actionListTicket != null -> {
            onActionListTicketSelected(actionListTicket)
            true
        }
        directFulfillmentTicket != null -> {
            onDirectFulfillmentTicketSelected(directFulfillmentTicket)
            true
        }
        else -> false
    }
}

/** Java and Kotlin callers reach the lookup above with the callbacks as first argument. */
object WalletTicketRouter {
    @JvmStatic
    fun openTicketByReference(callbacks: WalletTicketCallbacks, walletData: WalletData?, bookingReference: String?, isOrderRef: Boolean): Boolean =
        callbacks.openTicketByReference(walletData, bookingReference, isOrderRef)
}
