/*
 * A mutable holder for one refund flow's state, which each step reads and writes. The ticket id
 * and booking reference change only through their setters and are read through read-only
 * properties, while the rest are plain vars. isSeasonTicket and ticketData both derive from the
 * first ticket, so they change as soon as tickets is replaced.
 */
package app.refunds

import analytics.Analytics2
import app.refunds.seasonoptions.RefundSeasonOption
import com.selridex.feature.refunds.models.BeginRefundData
import java.util.Calendar

/**
 * What one refund flow knows, shared by its screens: the ticket and booking it started from, the
 * tickets of the trip with the user's selection, the refund the backend began, and a season
 * ticket's last used date.
 */
class RefundStore {

    /**
     * Private, with explicit setters; other code reads ticketId and bookingReference.
     */
    private var ticket: String? = null

    private var booking: String? = null

    val ticketId: String?
        get() = ticket

    val bookingReference: String?
        get() = booking

    var beginRefundData: BeginRefundData? = null

    /**
     * The whole trip's tickets; each carries its own isSelected flag, which resetSelection clears.
     */
    var tickets: ArrayList<RefundTicket> = ArrayList()

    /**
     * showJourneyDetails shows a last day when this is true or the ticket is a season.
     */
    var returnJourney: Boolean = false

    var lastUsedDate: Calendar? = null

    /** What a season ticket's holder does with the card (gold card return option). */
    var seasonOption: RefundSeasonOption = RefundSeasonOption.NONE

    var reasonTitle: String? = null

    var reasonIndex: Int? = null

    var reasonComment: String? = null

    /** The photo of a destroyed gold card, Base64 JPEG, sent with the refund as its evidence. */
    var base64Image: String? = null

    /** Whether the backend confirmed the refund at once (true) or put it under review. */
    var automatic: Boolean? = null

    /** The trip's ticket as the refund analytics describe it. */
    val ticketData: Analytics2.TicketData?
        get() = tickets.firstOrNull()?.let {
            // Built from the first ticket alone; null while the list is empty.
            Analytics2.TicketData(ticketName = it.ticketName, ticketType = it.returnType,
                originStation = it.origin, destinationStation = it.destination)
        }

    fun setTicketId(ticketId: String?) {
        ticket = ticketId
    }

    fun setBookingReference(bookingReference: String?) {
        booking = bookingReference
    }

    /** Only a season ticket has a first day of its own. */
    fun isSeasonTicket(): Boolean = tickets.firstOrNull()?.startDate != null

    /**
     * The answer is always isSeasonTicket's, so an empty trip is never a season refund.
     */
    fun isSeasonRefund(): Boolean = isSeasonTicket()

    /**
     * Only the flags change and the list stays, so showJourneyDetails then falls back to the whole
     * trip.
     */
    fun resetSelection() {
        tickets.forEach { it.isSelected = false }
    }
}
