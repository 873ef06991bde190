package app.ticketdetails

import com.firstgreatwestern.R
import rail.booking.CaltaRenStation

/**
 * Rows of the review list that head a group of other rows.
 */
sealed class TicketDetailsData(private val layoutRes: Int) : TicketDetailsViewData(layoutRes) {
    override val details: List<CaltaRenStation>? get() = null

    /**
     * The header over the payment methods; [controllerClass] and [enabled] are those the payment
     * rows below it get.
     */
    data class PaymentMethodHeader(val debugEnabled: Boolean, val controllerClass: DebugToggle, val enabled: Boolean) :
        TicketDetailsData(R.layout.item_ticket_details_header) {

        override val key: String get() = "PaymentMethodHeader"
    }
}
