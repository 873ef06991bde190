/*
 * Holds one rail ticket as Gson builds it from JSON with hyphenated keys, and carries it between
 * Android components as a Parcelable. Its derived getters turn the outward and return ready-to-use
 * and valid-from/to strings into a validity window and a TicketState, reading the current clock on
 * every access. writeToParcel and Creator.createFromParcel share a fixed field order and encoding,
 * so any change to one must be made to the other at the same position.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import com.selridex.app.model.TicketState
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.TicketDetailBreakdown

import app.config2.ResourceProvider

import app.cytania.JourneyTicketType
import app.cytania.KmmIdType
import app.cytania.KmmUniqueId

import app.util2.DateUtils2

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.parcelableCreator

@Suppress("EXPERIMENTAL_API_USAGE")
data class TodTicket(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("booking-reference") override val bookingReference: String? = null,
        @SerializedName("fare-name") val fareName: String? = null,
        @SerializedName("fare-code") val fareCode: String? = null,
        @SerializedName("season-route-description") val seasonRouteDescription: String? = null,
        @SerializedName("journey-type") val journeyType: String? = null,
        @SerializedName("purchase-date") val purchaseDate: String? = null,
        @SerializedName("departure-location") val departureLocation: String? = null,
        @SerializedName("departure-nlc") val departureNlc: String? = null,
        @SerializedName("departure-crs") val departureCrs: String? = null,
        @SerializedName("arrival-location") val arrivalLocation: String? = null,
        @SerializedName("arrival-nlc") val arrivalNlc: String? = null,
        @SerializedName("arrival-crs") val arrivalCrs: String? = null,
        @SerializedName("collect-at-location") val collectAtLocation: String? = null,
        @SerializedName("outward") val outwardInformation: TodDepartureInformation? = null,
        @SerializedName("return") val returnInformation: TodDepartureInformation? = null,
        @SerializedName("season") val seasonInformation: TodDepartureInformation? = null,
        @SerializedName("order-id") override val orderId: String? = null,
        @SerializedName("order-status") override val orderStatus: String? = null,
        @SerializedName("price") val price: Int? = 0,
        @SerializedName("base-ticket-cost") val baseTicketCost: Int? = 0,
        @SerializedName("trip-id") val tripId: Int? = null,
        @SerializedName("adults") val adults: Int? = null,
        @SerializedName("children") val children: Int? = null,
        @SerializedName("departure-date-time") val departureDateTime: String? = "",
        @SerializedName("ticket-collection-code") val ticketCollectionCode: String? = "",
        @SerializedName("plus-bus-stations") val caltaRenStations: List<String>? = null,
        @SerializedName("plus-bus-total-cost") val caltaRenTotalCost: Long? = 0,
        @SerializedName("fare-breakdown") var ticketDetailBreakDown: TicketDetailBreakdown? = null,
        @SerializedName("is-bike-reserved") var isBikeReserved: Boolean? = false,
        @SerializedName("is-cancellable") var isCancellable: Boolean? = false,
        @SerializedName("is-coj-available") var isCojAvailable: Boolean? = false,
        @SerializedName("channel") var channel: String? = null,
        @SerializedName("zip-booking-ref-number") var zipBookingRefNumber: String? = null,
        @SerializedName("departure-is-flexible") val departureIsFlexible: Boolean = false,
        @SerializedName("refund-status") @JsonAdapter(RefundStatus.Adapter::class)
        override val refundStatus: RefundStatus? = null,
        override val bookingPrice: Long = 0,
        @SerializedName("reservation-types") var reservationTypes: List<String>? = null,
        override val isAdrEligible: Boolean? = null,
        @SerializedName("outward-detail") val outwardDetail: JourneyDetailTicket? = null,
        @SerializedName("return-detail") val returnDetail: JourneyDetailTicket? = null,
        @SerializedName("outward-legs") var outwardLegs: MutableList<Leg>? = null,
        @SerializedName("return-legs") var returnLegs: MutableList<Leg>? = null,
        @SerializedName("garvoria-list") val garvoriaList: List<TicketGarvoria>? = null,
        @SerializedName("ready-to-use-from-out") var readyToUseFromOut: String? = null,
        @SerializedName("ready-to-use-to-out") var readyToUseToOut: String? = null,
        @SerializedName("ready-to-use-from-rtn") var readyToUseFromRtn: String? = null,
        @SerializedName("ready-to-use-to-rtn") var readyToUseToRtn: String? = null,
        @SerializedName("valid-from-out") var validFromOut: String? = null,
        @SerializedName("valid-to-out") var validToOut: String? = null,
        @SerializedName("valid-from-rtn") var validFromRtn: String? = null,
        @SerializedName("valid-to-rtn") var validToRtn: String? = null,
        @SerializedName("status") var status: String? = "",
        @SerializedName("is_delay_cancel_in_progress") var isDelayCancelInProgress: Boolean? = false,
        @SerializedName("context") var context: String? = "",
        @SerializedName("ticket-journey-type")
        override val journeyTicketType: JourneyTicketType?,
        override val isSeason: Boolean
) : BaseTicket(), Parcelable {

    // Prefers the season's valid-from date, so the outward departure time is used only when the
    // season block or its date is null.
    val earliestDepartureTime: String?
        get() = seasonInformation?.validFromDate ?: outwardInformation?.departureTime

    // Falls back to an empty string when validFrom is null, so this value is never null.
    val comparisonDate: String
        get() = validFrom.orEmpty()

    fun getOutwardAndReturnSeatReservationDisplayString(resourceProvider: ResourceProvider): String {
        // Always empty; the resource provider is not used
        return ""
    }

    // listOfNotNull drops missing values, so the outward start wins when both are set. The return
    // start is used only when the outward one is null; for example out = null and rtn = R gives R.
    val validFrom: String? get() = listOfNotNull(validFromOut, validFromRtn).firstOrNull()
    // Takes the last non-null entry, so the return end wins when present, giving a span from the
    // first journey's start to the last journey's end.
    val validTo: String? get() = listOfNotNull(validToOut, validToRtn).lastOrNull()

    // Uses the same outward-first choice as validFrom, applied to the ready-to-use start strings.
    val readyToUseFrom: String? get() = listOfNotNull(readyToUseFromOut, readyToUseFromRtn).firstOrNull()
    // Uses the same return-last choice as validTo, applied to the ready-to-use end strings.
    val readyToUseTo: String? get() = listOfNotNull(readyToUseToOut, readyToUseToRtn).lastOrNull()

    // Built fresh on every access. A null id becomes the text "null" through toString, and a
    // missing tripId becomes 1, always with id type NONE.
    override val kmmUniqueId: KmmUniqueId
        get() = KmmUniqueId(
            id.toString(),
            tripId?.toLong() ?: 1L,
            KmmIdType.NONE
        )

    // Parsed through DateUtils2 from the raw purchase-date string on every access.
    override val purchasedOn: Long get() = DateUtils2.parseMillis(purchaseDate)
    // Each read parses the four ready-to-use strings as ISO-8601 instants; Instant.parse throws on
    // text it cannot parse. Each instant is moved to midnight of its local date in the device's
    // time zone and compared with midnight today, so the result can change as the day changes.
    // Single journeys use the outward start. A return journey keeps the outward start while its
    // outward day is today or later, then switches to the return side.
    override val validFromMillis: Long
        get() {
            val readyToUseFromOut3 =
                readyToUseFromOut?.let {
                    Instant.parse(
                        it
                    )
                }
            val readyToUseFromRtn2 =
                readyToUseFromRtn?.let {
                    Instant.parse(
                        it
                    )
                }
            val readyToUseToOut2 =
                readyToUseToOut?.let { Instant.parse(it) }
            val readyToUseToRtn2 =
                readyToUseToRtn?.let { Instant.parse(it) }

            // Times are compared as the start of their day in the device's time zone
            val fromOutStartOfDay = readyToUseFromOut3?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            val toOutStartOfDay = readyToUseToOut2?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            val fromRtnStartOfDay = readyToUseFromRtn2?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            readyToUseToRtn2?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }

            // Midnight of today in the system time zone, so a ticket whose outward day is today
            // still counts as current.
            val nowDateTime = Clock.System.now()
            val now = nowDateTime.toLocalDateTime(TimeZone.currentSystemDefault()).date
                .atStartOfDayIn(TimeZone.currentSystemDefault())

            // First case: there is no return ready-from and the ticket is not an open return, so
            // only the outward leg matters. The rounded Instant's ISO text is handed to DateUtils2
            // to get millis.
            return if (readyToUseFromRtn2 == null && journeyTicketType != JourneyTicketType.OPENRETURN) {
                DateUtils2.parseMillis(fromOutStartOfDay.toString())
            } else {
                // The outward leg is still current when either its from-day or its to-day is today
                // or later. Example: outward from two days ago and to today; the to-day equals
                // now, so the outward start is kept even though it lies in the past.
                if ((fromOutStartOfDay != null && fromOutStartOfDay >= now) || (toOutStartOfDay != null && toOutStartOfDay >= now)) {
                    DateUtils2.parseMillis(fromOutStartOfDay.toString())
                } else if (journeyTicketType == JourneyTicketType.OPENRETURN) {
                    // An open return whose outward days have passed uses the raw validFromRtn
                    // string instead of a ready-to-use value, with no start-of-day rounding.
                    DateUtils2.parseMillis(validFromRtn.toString())
                } else {
                    // Otherwise the result is midnight of the return's ready-from day. Example:
                    // outward ended yesterday and return ready from tomorrow gives tomorrow's
                    // midnight.
                    DateUtils2.parseMillis(fromRtnStartOfDay.toString())
                }
            }

        }

    // Mirrors validFromMillis with end values. The branch tests on the outward from and to days
    // are the same, but the results are the outward to-day, the raw validToRtn string for open
    // returns, or the return to-day.
    override val validToMillis: Long
        get() {
            val readyToUseFromOut4 =
                readyToUseFromOut?.let { Instant.parse(it) }
            val readyToUseFromRtn3 =
                readyToUseFromRtn?.let { Instant.parse(it) }
            val readyToUseToOut3 =
                readyToUseToOut?.let { Instant.parse(it) }
            val readyToUseToRtn3 =
                readyToUseToRtn?.let { Instant.parse(it) }

            // Times are compared as the start of their day in the device's time zone
            val fromOutStartOfDay = readyToUseFromOut4?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            val toOutStartOfDay = readyToUseToOut3?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            readyToUseFromRtn3?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
            val toRtnStartOfDay = readyToUseToRtn3?.let {
                it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
            }

            val nowDateTime = Clock.System.now()
            val now = nowDateTime.toLocalDateTime(TimeZone.currentSystemDefault()).date
                .atStartOfDayIn(TimeZone.currentSystemDefault())

            // This branch keys on readyToUseToRtn being null rather than readyToUseFromRtn. A
            // single journey's end is the outward to-day.
            return if (readyToUseToRtn3 == null && journeyTicketType != JourneyTicketType.OPENRETURN) {
                DateUtils2.parseMillis(toOutStartOfDay.toString())
            } else {
                if ((fromOutStartOfDay != null && fromOutStartOfDay >= now) || (toOutStartOfDay != null && toOutStartOfDay >= now)) {
                    DateUtils2.parseMillis(toOutStartOfDay.toString())
                } else if (journeyTicketType == JourneyTicketType.OPENRETURN) {
                    // As in validFromMillis, open returns use the unrounded validToRtn string.
                    DateUtils2.parseMillis(validToRtn.toString())
                } else {
                    DateUtils2.parseMillis(toRtnStartOfDay.toString())
                }
            }

        }

    // Recomputed on every read from both millis getters and from the status derived from
    // orderStatus, so it reflects the current day each time.
    override val state: TicketState
        get() = TicketUtils.getTicketState(
            validFromMillis,
            validToMillis,
            TicketUtils.getTicketStatus(orderStatus)
        )

    // The booking reference serves as the unique id, so tickets sharing a booking reference share
    // this value.
    override val uniqueId: String? get() = bookingReference

    // Uses the combined validTo string, so for a return ticket the return end decides expiry.
    override fun hasExpiredLessThanOr28DaysAgo(): Boolean {
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils2.parseIsoDateTime(validTo))
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // True only for a non-null, non-empty order id; hasOrderStatus applies the same test to
    // orderStatus.
    fun hasOrderId() = orderId != null && orderId?.isNotEmpty() ?: false
    fun hasOrderStatus() = orderStatus != null && orderStatus?.isNotEmpty() ?: false

    // Writes fields in a fixed order that createFromParcel must read back in the same order and
    // with the same types. Adding, removing or reordering a field on one side only shifts every
    // later read. Each nullable value is preceded by an int flag, 0 for null and 1 for present,
    // and the value follows only when the flag is 1.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(bookingReference)
            writeString(fareName)
            writeString(fareCode)
            writeString(seasonRouteDescription)
            writeString(journeyType)
            writeString(purchaseDate)
            writeString(departureLocation)
            writeString(departureNlc)
            writeString(departureCrs)
            writeString(arrivalLocation)
            writeString(arrivalNlc)
            writeString(arrivalCrs)
            writeString(collectAtLocation)
            // Nested Parcelables carry their own class name, which readParcelable resolves through
            // this class's class loader.
            writeParcelable(outwardInformation, flags)
            writeParcelable(returnInformation, flags)
            writeParcelable(seasonInformation, flags)
            writeString(orderId)
            writeString(orderStatus)
            // Example: price = 500 writes 1 then 500. price = null writes only 0, so the reader
            // reads no value after the flag.
            if (price == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(price)
            }
            if (baseTicketCost == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(baseTicketCost)
            }
            if (tripId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(tripId)
            }
            if (adults == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(adults)
            }
            if (children == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(children)
            }
            writeString(departureDateTime)
            writeString(ticketCollectionCode)
            // writeStringList encodes null as a length of -1, which createStringArrayList reads
            // back as null, so no presence flag is needed here.
            writeStringList(caltaRenStations)
            if (caltaRenTotalCost == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(caltaRenTotalCost)
            }
            // The breakdown writes its own fields inline after the flag, and the reader rebuilds
            // it through parcelize's creator for TicketDetailBreakdown.
            if (ticketDetailBreakDown == null) writeInt(0)
            else {
                writeInt(1)
                ticketDetailBreakDown?.writeToParcel(this, flags)
            }
            // Each nullable boolean takes two ints: the presence flag, then 1 for true or 0 for
            // false.
            if (isBikeReserved == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isBikeReserved == true) 1 else 0)
            }
            if (isCancellable == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isCancellable == true) 1 else 0)
            }
            if (isCojAvailable == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isCojAvailable == true) 1 else 0)
            }
            writeString(channel)
            writeString(zipBookingRefNumber)
            // departureIsFlexible is non-null, so it is a single int with no flag.
            writeInt(if (departureIsFlexible) 1 else 0)
            // Enums are stored by name and restored with valueOf, which throws if the name is not
            // a RefundStatus constant.
            if (refundStatus == null) writeInt(0)
            else {
                writeInt(1)
                writeString(refundStatus.name)
            }
            writeLong(bookingPrice)
            writeStringList(reservationTypes)
            if (isAdrEligible == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isAdrEligible == true) 1 else 0)
            }
            // Details are written inline by their own writeToParcel rather than through
            // writeParcelable. No class name is stored, so the reader calls
            // JourneyDetailTicket.CREATOR directly.
            if (outwardDetail == null) writeInt(0)
            else {
                writeInt(1)
                outwardDetail.writeToParcel(this, flags)
            }
            if (returnDetail == null) writeInt(0)
            else {
                writeInt(1)
                returnDetail.writeToParcel(this, flags)
            }
            // Each list is written as a flag, an element count, then every Leg inline; the count
            // tells the reader how many elements to create. An empty list writes 1 and 0, which
            // reads back as an empty list, not null.
            if (outwardLegs == null) writeInt(0)
            else {
                val size = outwardLegs?.size!!
                writeInt(1)
                writeInt(size)
                outwardLegs?.forEach { it.writeToParcel(this, flags) }
            }
            if (returnLegs == null) writeInt(0)
            else {
                val size = returnLegs?.size!!
                writeInt(1)
                writeInt(size)
                returnLegs?.forEach { it.writeToParcel(this, flags) }
            }
            // The TicketGarvoria entries use the same flag, count and inline-element layout.
            if (garvoriaList == null) writeInt(0)
            else {
                val listSize = garvoriaList.size
                writeInt(1)
                writeInt(listSize)
                garvoriaList.forEach { it.writeToParcel(this, flags) }
            }
            writeString(readyToUseFromOut)
            writeString(readyToUseToOut)
            writeString(readyToUseFromRtn)
            writeString(readyToUseToRtn)
            writeString(validFromOut)
            writeString(validToOut)
            writeString(validFromRtn)
            writeString(validToRtn)
            writeString(status)
            if (isDelayCancelInProgress == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isDelayCancelInProgress == true) 1 else 0)
            }
            writeString(context)
            // journeyTicketType is nullable even though it has no default, so it still gets a
            // presence flag and is stored by name.
            if (journeyTicketType == null) writeInt(0)
            else {
                writeInt(1)
                writeString(journeyTicketType.name)
            }
            // This is the last value written, and it must match the reader's final readInt.
            writeInt(if (isSeason) 1 else 0)
        }
    }

    // Rebuilds a ticket by reading in the exact write order used by writeToParcel.
    class Creator : Parcelable.Creator<TodTicket> {
        /**
         * Kotlin evaluates named arguments in the order they are written, which keeps these reads
         * in sequence. Each `if (parcel.readInt() == 0) null else ...` consumes the presence flag
         * before reading the value, so moving an argument changes what is read.
         */
        override fun createFromParcel(parcel: Parcel): TodTicket = TodTicket(
            id = parcel.readString(),
            bookingReference = parcel.readString(),
            fareName = parcel.readString(),
            fareCode = parcel.readString(),
            seasonRouteDescription = parcel.readString(),
            journeyType = parcel.readString(),
            purchaseDate = parcel.readString(),
            departureLocation = parcel.readString(),
            departureNlc = parcel.readString(),
            departureCrs = parcel.readString(),
            arrivalLocation = parcel.readString(),
            arrivalNlc = parcel.readString(),
            arrivalCrs = parcel.readString(),
            collectAtLocation = parcel.readString(),
            outwardInformation = parcel.readParcelable(TodTicket::class.java.classLoader),
            returnInformation = parcel.readParcelable(TodTicket::class.java.classLoader),
            seasonInformation = parcel.readParcelable(TodTicket::class.java.classLoader),
            orderId = parcel.readString(),
            orderStatus = parcel.readString(),
            price = if (parcel.readInt() == 0) null else parcel.readInt(),
            baseTicketCost = if (parcel.readInt() == 0) null else parcel.readInt(),
            tripId = if (parcel.readInt() == 0) null else parcel.readInt(),
            adults = if (parcel.readInt() == 0) null else parcel.readInt(),
            children = if (parcel.readInt() == 0) null else parcel.readInt(),
            departureDateTime = parcel.readString(),
            ticketCollectionCode = parcel.readString(),
            caltaRenStations = parcel.createStringArrayList(),
            caltaRenTotalCost = if (parcel.readInt() == 0) null else parcel.readLong(),
            ticketDetailBreakDown = if (parcel.readInt() == 0) null else parcelableCreator<TicketDetailBreakdown>().createFromParcel(parcel),
            isBikeReserved = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isCancellable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isCojAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            channel = parcel.readString(),
            zipBookingRefNumber = parcel.readString(),
            departureIsFlexible = parcel.readInt() != 0,
            refundStatus = if (parcel.readInt() == 0) null else RefundStatus.valueOf(parcel.readString()!!),
            bookingPrice = parcel.readLong(),
            reservationTypes = parcel.createStringArrayList(),
            isAdrEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            outwardDetail = if (parcel.readInt() == 0) null else JourneyDetailTicket.CREATOR.createFromParcel(
                parcel
            ),
            returnDetail = if (parcel.readInt() == 0) null else JourneyDetailTicket.CREATOR.createFromParcel(
                parcel
            ),
            outwardLegs = if (parcel.readInt() == 0) null else {
                // Reads the element count, sizes the list to it, then creates that many Legs in
                // parcel order.
                val size = parcel.readInt()
                val legs = ArrayList<Leg>(size)
                repeat(size) { legs.add(Leg.CREATOR.createFromParcel(parcel)) }
                legs
            },
            returnLegs = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val legs = ArrayList<Leg>(size)
                repeat(size) { legs.add(Leg.CREATOR.createFromParcel(parcel)) }
                legs
            },
            garvoriaList = if (parcel.readInt() == 0) null else {
                // Follows the same count-then-elements read as the leg lists, using
                // TicketGarvoria.CREATOR for each element.
                val size = parcel.readInt()
                val garvorias = ArrayList<TicketGarvoria>(size)
                repeat(size) { garvorias.add(TicketGarvoria.CREATOR.createFromParcel(parcel)) }
                garvorias
            },
            readyToUseFromOut = parcel.readString(),
            readyToUseToOut = parcel.readString(),
            readyToUseFromRtn = parcel.readString(),
            readyToUseToRtn = parcel.readString(),
            validFromOut = parcel.readString(),
            validToOut = parcel.readString(),
            validFromRtn = parcel.readString(),
            validToRtn = parcel.readString(),
            status = parcel.readString(),
            isDelayCancelInProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            context = parcel.readString(),
            journeyTicketType = if (parcel.readInt() == 0) null else JourneyTicketType.valueOf(
                parcel.readString()!!
            ),
            isSeason = parcel.readInt() != 0
        )

        /**
         * The returned array holds only nulls until the framework fills it.
         */
        override fun newArray(size: Int): Array<TodTicket?> {
            return arrayOfNulls<TodTicket>(size)
        }

    }

    // Android looks up a static CREATOR field on Parcelable classes. @JvmField exposes this value
    // as a plain static field instead of a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodTicket> = Creator()
    }
}
