/*
 * Models one rail ticket read from hyphen-keyed JSON by Gson and passed between Android components
 * as a Parcelable. The outward and return portions keep their raw ISO 8601 date strings as
 * received. The derived getters choose which portion applies by comparing start-of-day instants
 * with the device clock, so their results change with the current day and time zone.
 * readyToUseFrom and readyToUseTo feed state and the 28-day expiry check in TicketUtils, while the
 * valid-from and valid-to getters take the first or last non-null portion date. Nested enums carry
 * string resource ids for labels.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import androidx.annotation.StringRes
import com.firstgreatwestern.R
import com.selridex.app.model.TicketState
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import dateutils.parseIso8601ToMillis
import dateutils.parseMillis
import kotlinx.datetime.Instant
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.atStartOfDayIn
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.ticket.mapping.PortionMapper
import app.cytania.JourneyTicketType
import app.cytania.KmmUniqueId

/**
 * Each property maps to the JSON key in its SerializedName. breakJourney, bookingPrice and
 * isAdrEligible have none, so Gson looks for their property names instead. journeyTicketType is
 * the only constructor parameter without a default, so every direct construction, create included,
 * must pass it.
 */
@Parcelize
data class Ticket(
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("booking-reference")
    override var bookingReference: String? = null,
    @SerializedName("order-status")
    override var orderStatus: String? = null,
    @SerializedName("order-id")
    override var orderId: String? = null,
    @SerializedName("trip-id")
    var tripId: Int? = null,
    @SerializedName("excess-flag")
    var isExcess: Boolean? = null,
    @SerializedName("excess-reference")
    var excessReference: String? = null,
    @SerializedName("origin-name")
    var originName: String? = null,
    @SerializedName("origin-print-name")
    var originPrintName: String? = null,
    @SerializedName("destination-name")
    var destinationName: String? = null,
    @SerializedName("destination-print-name")
    var destinationPrintName: String? = null,
    @SerializedName("origin-crs")
    var originCRS: String? = null,
    @SerializedName("origin-nlc")
    var originNlc: String? = null,
    @SerializedName("destination-crs")
    var destinationCRS: String? = null,
    @SerializedName("destination-nlc")
    var destinationNlc: String? = null,
    @SerializedName("fare-name")
    var fareName: String? = null,
    @SerializedName("fare-print-name")
    var farePrintName: String? = null,
    @SerializedName("ticket-portion")
    var ticketPortion: TicketPortion? = TicketPortion.SGL,
    @SerializedName("discount-print-name")
    var discountPrintName: String? = null,
    @SerializedName("route-print-summary")
    var routePrintSummary: String? = null,
    @SerializedName("route-summary")
    var routeSummary: String? = null,
    @SerializedName("discount-name")
    var discountName: String? = null,
    @SerializedName("restrictions")
    var restrictions: String? = null,
    @SerializedName("ready-to-use-from-out")
    var readyToUseFromOut: String? = null,
    @SerializedName("ready-to-use-to-out")
    var readyToUseToOut: String? = null,
    @SerializedName("ready-to-use-from-rtn")
    var readyToUseFromRtn: String? = null,
    @SerializedName("ready-to-use-to-rtn")
    var readyToUseToRtn: String? = null,
    @SerializedName("valid-from-out")
    var validFromOut: String? = null,
    @SerializedName("valid-to-out")
    var validToOut: String? = null,
    @SerializedName("valid-from-rtn")
    var validFromRtn: String? = null,
    @SerializedName("valid-to-rtn")
    var validToRtn: String? = null,
    @SerializedName("reservation")
    var reservation: String? = null,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("purchased")
    var purchased: String? = null,
    @SerializedName("ticket-number")
    var ticketNumber: String? = null,
    @SerializedName("age-group")
    var ageGroup: AgeGroup = AgeGroup.UNKNOWN,
    @SerializedName("ticket-type")
    var ticketType: TicketType = TicketType.UNKNOWN,
    @SerializedName("qr-code")
    var barcodeData: String? = null,
    @SerializedName("legs")
    var legs: List<RestrictionLeg>? = null,
    @SerializedName("outward-legs")
    var outwardLegs: List<Leg>? = null,
    @SerializedName("return-legs")
    var returnLegs: List<Leg>? = null,
    @SerializedName("terms-and-conditions")
    var terms: List<String?>? = null,
    @SerializedName("passenger")
    var passenger: Passenger? = null,
    @SerializedName("ticket-type-code")
    val ticketTypeCode: String? = "",
    @SerializedName("departure-date-time")
    val departureDateTime: String? = "",
    var breakJourney: String? = "",
    @SerializedName("reservation-types")
    var reservationTypes: List<String?>? = null,
    @SerializedName("fare-breakdown")
    var ticketDetailBreakDown: TicketDetailBreakdown? = null,
    @SerializedName("plus-bus-total-cost")
    var caltaRenTotalCost: Long? = 0,
    @SerializedName("plus-bus-stations")
    var caltaRenStations: List<String?>? = null,
    @SerializedName("is-bike-reserved")
    var isBikeReserved: Boolean? = false,
    @SerializedName("is-cancellable")
    var isCancellable: Boolean? = false,
    @SerializedName("is-coj-available")
    var isCojAvailable: Boolean? = false,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("zip-booking-ref-number")
    var zipBookingRefNumber: String? = null,
    @SerializedName("refund-status")
    @JsonAdapter(RefundStatus.Adapter::class)
    override var refundStatus: RefundStatus? = null,
    @SerializedName("adultsCount")
    val adultsCount: Long? = 0,
    @SerializedName("childrenCount")
    val childrenCount: Long? = 0,
    @SerializedName("outward-detail")
    val outwardDetail: JourneyDetailTicket? = null,
    @SerializedName("return-detail")
    val returnDetail: JourneyDetailTicket? = null,
    @SerializedName("outward-seat-places")
    val outwardSeatPlaces: List<TicketSeatPlaces>? = null,
    @SerializedName("return-seat-places")
    val returnSeatPlaces: List<TicketSeatPlaces>? = null,
    @SerializedName("context")
    var context: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("garvoria-list")
    val garvoriaList: List<TicketGarvoria>? = null,
    @SerializedName("outward-caltaren-barcodes")
    val outwardCaltarenBarcode: List<CaltaRenBarcode> = emptyList(),
    @SerializedName("return-caltaren-barcodes")
    val returnCaltarenBarcode: List<CaltaRenBarcode> = emptyList(),
    @SerializedName("is_delay_cancel_in_progress")
    var isDelayCancelInProgress: Boolean? = false,
    override val bookingPrice: Long = 0,
    override val isAdrEligible: Boolean? = null,
    @SerializedName("journey-type")
    val journeyType: String? = null,
    @SerializedName("ticket-journey-type")
    override val journeyTicketType: JourneyTicketType?
) : BaseTicket(), Parcelable {

    // Builds the shared-module key for this ticket. A null id becomes the text "null", and a
    // missing tripId falls back to 1. For example, id "A1" with tripId null and portion SGL gives
    // ticketId "A1" and tripId 1, plus whatever PortionMapper returns for SGL.
    override val kmmUniqueId: KmmUniqueId
        get() = KmmUniqueId(
            ticketId = id.toString(),
            tripId = tripId?.toLong() ?: 1,
            portion = PortionMapper().toJourneyPortion(ticketPortion)
        )

    // Both branches yield validFrom, so every ticket type compares on its outward valid-from date
    // when present, otherwise on the return one.
    fun getComparisonDate(): String? {
        return if (ticketType == TicketType.SEASON) validFrom else validFrom
    }

    // Each entry's text is a string resource id used to show the ticket type.
    @Suppress("EnumEntryName")
    enum class TicketType(
        @StringRes
        val text : Int
    ) {
        ADVANCE(R.string.tickets_type_advance),
        FLEXIBLE(R.string.tickets_type_flexible),
        SEASON(R.string.tickets_type_season),
        UNKNOWN(R.string.ticket_type_invalid),
        CALTAREN(R.string.tickets_type_plus_bus);

        companion object {
            /**
             * valueOf on an entry's own name returns that same entry. If valueOf throws, the
             * result is UNKNOWN.
             */
            @JvmStatic
            fun init(value: TicketType): TicketType {
                return try {
                    valueOf(value.name)
                } catch (e: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    // UNKNOWN's label uses the ticket_status_invalid resource rather than an age-group string.
    @Suppress("EnumEntryName")
    enum class AgeGroup(
        @StringRes
        val text : Int
    ) {
        ADULT(R.string.tickets_type_adult),
        CHILD(R.string.tickets_type_child),
        UNKNOWN(R.string.ticket_status_invalid);

        companion object {
            @JvmStatic
            fun init(value: AgeGroup): AgeGroup {
                return try {
                    valueOf(value.name)
                } catch (e: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    // Unlike the other enums, this one has no init helper. A ticket built without a portion starts
    // as SGL.
    @Suppress("EnumEntryName")
    enum class TicketPortion(
        @StringRes
        val text: Int
    ) {
        SGL(R.string.ticket_details_portion_single),
        OUT(R.string.ticket_details_portion_out),
        RTN(R.string.ticket_details_portion_rtn),
        UNKNOWN(R.string.ticket_portion_invalid)
    }

    // Each access recomputes both window strings against the current clock before converting them
    // with parseMillis. When the chosen date is absent, the string passed on is the literal
    // "null", because Kotlin's toString on null gives that text.
    override val state: TicketState get() {
        return TicketUtils.getTicketState(
            serverTime = readyToUseFrom.parseMillis(),
            expiryTime = readyToUseTo.parseMillis(),
            status = TicketUtils.getTicketStatus(orderStatus)
        )
    }

    // Joins the booking reference and the portion name with no separator. "ABC123" with RTN gives
    // "ABC123RTN", and a null on either side is rendered as "null".
    override val uniqueId: String? get() = "$bookingReference${ticketPortion?.name}"

    // Prefers the outward date and falls back to the return date. It is the millisecond form of
    // validFrom.
    override val validFromMillis
        get() = listOfNotNull(
            validFromOut,
            validFromRtn
        ).firstOrNull().parseMillis()

    // Uses parseIso8601ToMillis, not the parseMillis used by state. The end of the window is the
    // same readyToUseTo string, derived afresh on every call.
    override fun hasExpiredLessThanOr28DaysAgo() =
        TicketUtils.hasExpiredLessThanOr28DaysAgo(readyToUseTo.parseIso8601ToMillis())

    override val purchasedOn: Long get() = purchased.parseMillis()

    // The last non-null value wins, so a ticket with a return portion reports the return valid-to
    // date.
    override val validToMillis
        get() = listOfNotNull(
            validToOut,
            validToRtn
        ).lastOrNull().parseMillis()

    // Only the SEASON type counts as a season ticket. CALTAREN and UNKNOWN do not.
    override val isSeason: Boolean
        get() = ticketType == TicketType.SEASON

    // This is the same selection as validFromMillis, but the string is left unparsed.
    val validFrom
        get() = listOfNotNull(
            validFromOut,
            validFromRtn
        ).firstOrNull()

    // This is the same selection as validToMillis, but the string is left unparsed.
    val validTo
        get() = listOfNotNull(
            validToOut,
            validToRtn
        ).lastOrNull()

    /*
     * The outward ready to use from date (t1) is returned while there is no return portion, or while either
     * outward date is today or later (all dates compared at the start of their day in the system time zone).
     * Otherwise the return valid from date is used for an open return, else the return ready to use from date (t3).
     */
    val readyToUseFrom: String
        get() {
            // Instant.parse needs a full ISO 8601 instant with an offset, so a malformed server
            // date makes this getter throw instead of falling back.
            var t1 = readyToUseFromOut?.let { Instant.parse(it) }
            var t3 = readyToUseFromRtn?.let { Instant.parse(it) }
            var t2 = readyToUseToOut?.let { Instant.parse(it) }
            var t4 = readyToUseToRtn?.let { Instant.parse(it) }
            // Truncating to local midnight makes a portion dated today count as current for the
            // whole day. The truncated value prints in UTC, so in UTC+1 a start of day prints as
            // 23:00Z on the previous day.
            t1 = t1?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t2 = t2?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t3 = t3?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t4 = t4?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            // now is also truncated to local midnight so that the comparisons below are
            // day-granular.
            val now = Clock.System.now().let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }

            // This test reads the raw return string, not t3. Any non-null readyToUseFromRtn, or an
            // open-return journey type, moves the choice to the later branches.
            return if (readyToUseFromRtn == null && journeyTicketType != JourneyTicketType.OPENRETURN) {
                t1.toString()
            } else if ((t1 != null && t1 >= now) || (t2 != null && t2 >= now)) {
                t1.toString()
            } else if (journeyTicketType == JourneyTicketType.OPENRETURN) {
                // This returns the return valid-from string untruncated, exactly as received, or
                // "null" when it is absent.
                validFromRtn.toString()
            } else {
                // Example with today as day 10, outward from day 8 to day 9 and return from day
                // 12, not an open return: t1 and t2 are before now, so the result is local
                // midnight of day 12.
                t3.toString()
            }
        }

    /**
     * On most occasions the outward ready to use to date (t2) is returned. Once a return portion exists and both
     * outward dates (t1, t2) are in the past, the return valid to date is used for an open return, else the
     * return ready to use to date (t4).
     */
    val readyToUseTo: String
        get() {
            // This parses and truncates the same four dates as readyToUseFrom, so both getters
            // agree on which portion applies for a given clock reading.
            var t1 = readyToUseFromOut?.let { Instant.parse(it) }
            var t3 = readyToUseFromRtn?.let { Instant.parse(it) }
            var t2 = readyToUseToOut?.let { Instant.parse(it) }
            var t4 = readyToUseToRtn?.let { Instant.parse(it) }
            t1 = t1?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t2 = t2?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t3 = t3?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            t4 = t4?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) }
            val now = Clock.System.now().let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }

            // Unlike readyToUseFrom, this first test is keyed on the return ready-to-use-to
            // string. A ticket with only a return start date still takes t2 here.
            return if (readyToUseToRtn == null && journeyTicketType != JourneyTicketType.OPENRETURN) {
                t2.toString()
            } else if ((t1 != null && t1 >= now) || (t2 != null && t2 >= now)) {
                t2.toString()
            } else if (journeyTicketType == JourneyTicketType.OPENRETURN) {
                // An open return ends at its raw return valid-to string, untruncated, or "null"
                // when that is absent.
                validToRtn.toString()
            } else {
                t4.toString()
            }
        }

    companion object {
        /**
         * Both values are ISO 8601 text in UTC at midnight. DATE_SUFFIX is the time part of such a
         * string on its own.
         */
        const val INVALID_DATE = "0001-01-01T00:00:00Z"
        const val DATE_SUFFIX = "T00:00:00Z"

        /**
         * Builds a ticket with only identity fields set, including orderStatus and orderId. Every
         * other field keeps its default, with journeyTicketType null.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            id: String?,
            orderStatus: String?,
            orderId: String?,
            ticketType: TicketType = TicketType.UNKNOWN,
            bookingReference: String? = null
        ) =
            Ticket(
                id = id,
                orderStatus = orderStatus,
                orderId = orderId,
                ticketType = ticketType,
                bookingReference = bookingReference,
                journeyTicketType = null
            )
    }
}
