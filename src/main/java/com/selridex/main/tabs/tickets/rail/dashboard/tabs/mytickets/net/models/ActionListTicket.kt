/*
 * Wraps the ticket fields as sent and derives the values the base ticket needs. Dates come from
 * the outward and return legs, and DateUtils2 parses millisecond values from those dates. The
 * ticket state combines the validity window with the order status. Every derived value is a
 * getter, so it is worked out again on each read.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import app.cytania.JourneyTicketType
import app.cytania.KmmIdType
import app.cytania.KmmUniqueId
import app.util2.DateUtils2
import com.selridex.app.model.TicketState
import kotlinx.parcelize.Parcelize

/**
 * A smartcard ticket sent to the gate-line action list: the card is updated when it touches a
 * reader, optionally at [loadAtStation]. Arguments come in the order TicketAttributesMapper passes
 * them; the validity window is the outward start to the return (else outward) end.
 */
@Parcelize
data class ActionListTicket(
    override val id: String?,
    val status: String?,
    override val bookingReference: String?,
    val fareName: String?,
    val journeyType: String?,
    val purchaseDate: String?,
    val departureLocation: String?,
    val arrivalLocation: String?,
    val loadAtStation: String?,
    val smartcardNumber: String?,
    val outwardInformation: TodDepartureInformation?,
    val returnInformation: TodDepartureInformation?,
    val seatReservationInformation: TodDepartureInformation?,
    val price: Int?,
    val tripId: Int,
    override val refundStatus: RefundStatus?,
    val bookingPriceInPence: Int?,
    override val isAdrEligible: Boolean?,
    val departureNlc: String?,
    val departureCrs: String?,
    val arrivalCrs: String?,
    val arrivalNlc: String?,
    override val journeyTicketType: JourneyTicketType?,
    override val orderId: String? = null,
    override val orderStatus: String? = null,
) : BaseTicket(), Parcelable {

    /**
     * A missing price counts as 0 pence.
     */
    override val bookingPrice: Long get() = (bookingPriceInPence ?: 0).toLong()

    override val uniqueId: String? get() = bookingReference

    /** As for direct-fulfilment tickets, UNKNOWN counts as no refund status. */
    fun hasRefundStatus(): Boolean = refundStatus != null && refundStatus != RefundStatus.UNKNOWN

    /**
     * Outward start first, else the return's; comparisonDate builds on this.
     */
    val validFrom: String? get() = outwardInformation?.validFromDate ?: returnInformation?.validFromDate

    /**
     * Return leg first: an outward valid to the 10th and a return valid to the 20th give the 20th.
     */
    val validTo: String? get() = returnInformation?.validToDate ?: outwardInformation?.validToDate

    /** Never null: tickets without a start sort first. */
    val comparisonDate: String get() = validFrom.orEmpty()

    /**
     * The seat reservation's departure wins over the outward leg's.
     */
    val earliestDepartureTime: String?
        get() = seatReservationInformation?.departureTime ?: outwardInformation?.departureTime

    /**
     * Either signal is enough; the name compares case-blind, so "FLEXI" matches and a null
     * journeyType does not.
     */
    val isFlexiType: Boolean
        get() = outwardInformation?.departureIsFlexible == true || journeyType.equals(FLEXI, ignoreCase = true)

    override val isSeason: Boolean
        get() = journeyTicketType == JourneyTicketType.SEASON || journeyType.equals(SEASON, ignoreCase = true)

    override val validFromMillis: Long get() = DateUtils2.parseMillis(validFrom)

    override val validToMillis: Long get() = DateUtils2.parseMillis(validTo)

    override val purchasedOn: Long get() = DateUtils2.parseMillis(purchaseDate)

    override val state: TicketState
        get() = TicketUtils.getTicketState(validFromMillis, validToMillis, TicketUtils.getTicketStatus(orderStatus))

    /**
     * Measured from the end of validity, the same end validTo picks.
     */
    override fun hasExpiredLessThanOr28DaysAgo(): Boolean =
        TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils2.parseIsoDateTime(validTo))

    /**
     * The id goes through toString, so a null id becomes the text "null".
     */
    override val kmmUniqueId: KmmUniqueId get() = KmmUniqueId(id.toString(), tripId.toLong(), KmmIdType.NONE)

    private companion object {
        const val FLEXI = "Flexi"
        const val SEASON = "Season"
    }
}
