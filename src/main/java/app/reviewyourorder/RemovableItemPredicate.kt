package app.reviewyourorder

import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsViewData

/**
 * True for the payment method rows: Google Pay, card and PayPal.
 */
internal object RemovableItemPredicate : (TicketDetailsViewData) -> Boolean {
    override fun invoke(item: TicketDetailsViewData): Boolean {
        return item is ReviewOrderData.GooglePayData || item is ReviewOrderData.CardPayData || item is ReviewOrderData.PayPalData
    }
}
