/*
 * Declares one tap callback; the breakdown passed may be null, so implementations must allow for
 * that.
 */
package app.ticketdetails

import com.selridex.app.model.selvodor.TicketDetailBreakdown

/** Taps on the ticket details price rows. */
interface DiscountCallbacks {
    fun onBreakdownClicked(ticketDetailBreakdown: TicketDetailBreakdown?)
}
