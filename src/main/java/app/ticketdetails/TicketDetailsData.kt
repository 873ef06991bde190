package app.ticketdetails

import rail.booking.CaltaRenStation

/**
 * Rows of the review list that head a group of other rows.
 */
sealed class TicketDetailsData(private val layoutRes: Int) : TicketDetailsViewData(layoutRes) {
    override val details: List<CaltaRenStation>? get() = null

    /**
     * The header over the payment methods; [controllerClass] and [enabled] are those the payment
     * rows below it get. Layout 0: no list adapter has a holder for it yet.
     */
    data class PaymentMethodHeader(val debugEnabled: Boolean, val controllerClass: DebugToggle, val enabled: Boolean) :
        TicketDetailsData(0) {

        override val key: String get() = "PaymentMethodHeader"
    }
}
