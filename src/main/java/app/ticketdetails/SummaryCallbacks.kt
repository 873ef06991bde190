/*
 * Declares one tap callback for the price summary; the basket breakdown argument may be null.
 */
package app.ticketdetails

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown

/** Taps on the review order's price summary row. */
interface SummaryCallbacks {
    fun onPriceBreakdownClicked(basketBreakdown: BasketBreakdown?)
}
