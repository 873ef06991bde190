/*
 * Models one service option in a search result: Gson fills the fields from hyphenated keys, and
 * derived properties read them to answer questions about fare classes across single and return
 * Fares, departure times in UTC and London time, whether the service can still be bought, and
 * whether to show a disruption icon. Parcelable is written by hand, with the Parcel constructor
 * reading fields in the order writeToParcel writes them, nested models using their own parcel
 * code. Top-level functions at the end turn a Leg and the matching leg mapping of a Fare into a
 * ReservationDetailResult of texts and flags, and onReserveButtonClick updates such a result once
 * preferences are given.
 */
package com.selridex.app.model.selvodor

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.calendar.CalendarUtils2
import com.selridex.app.provider.model.FareClassType
import com.google.gson.annotations.SerializedName
import app.util2.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class TicketService(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName(value = "excessStatus")
    var excessStatus: ExcessStatus = ExcessStatus.NONE,

    @SerializedName(value = "departure-location")
    var departureLocation: String? = null,

    @SerializedName(value = "arrival-location")
    var arrivalLocation: String? = null,

    @SerializedName(value = "departure-time")
    var departureTime: String? = null,

    @SerializedName(value = "arrival-time")
    var arrivalTime: String? = null,

    @SerializedName(value = "duration")
    var duration: String? = null,

    @SerializedName(value = "uid")
    var uid: String? = null,

    @SerializedName(value = "enquiry-id")
    var enquiryId: String? = null,

    @SerializedName(value = "is-sold-out")
    var soldOut: Boolean = false,

    @SerializedName("is-cancelled")
    var isCancelled: Boolean = false,

    var unavailableMessage: String? = "Sold Out",

    @SerializedName(value = "cheapest-price")
    var cheapestPrice: Double = 0.toDouble(),

    /** this is the price we get from the API **/
    @SerializedName(value = "base-cheapest-price")
    var baseCheapestPrice: Double = 0.toDouble(),

    @SerializedName(value = "nectar-points")
    var nectarPoints: Int = 0,

    @SerializedName(value = "service-state")
    var serviceState: Message? = null,

    @SerializedName(value = "operators")
    var operatorsKey: List<String>? = null,

    @SerializedName(value = "availbale-seat-preferences")
    var availbaleSeatpreferences: List<AvailableSeatPreference>? = null,

    @SerializedName(value = "conversation-token")
    var conversationToken: String? = null,

    @SerializedName(value = "flags")
    var ticketFlags: MutableList<Flag>? = null,

    @SerializedName(value = "messages")
    var message: Message? = null,

    @SerializedName(value = "can-purchase-online")
    var canPurchaseOnline: Boolean = false,

    @SerializedName(value = "changes")
    var changes: Int = 0,

    @SerializedName(value = "additional-journey-information")
    var additionalInformation: List<AdditionalJourneyInformation>? = null,

    @SerializedName(value = "is-service-disrupted")
    var isServiceDisrupted: Boolean = false,

    @SerializedName(value = "warning")
    var isWarning: Boolean = false,       //journeys with "warning" set to true show the disruption icon

    @SerializedName(value = "is-promo-applied")
    var isPromoApplied: Boolean = false,

    @SerializedName(value = "is-cheapest")
    var isCheapest: Boolean = false,

    @SerializedName(value = "is-garvoria-applied")
    var isGarvoriaApplied: Boolean = false,

    @SerializedName(value = "promo-percentage")
    var discountPercentage: Int = 0,

    @SerializedName(value = "is-bus")
    var isBus: Boolean = false,

    @SerializedName(value = "legs")
    var legs: List<Leg>? = null,

    @SerializedName(value = "single-fares")
    var singleFares: Fares? = null,

    @SerializedName(value = "return-fares")
    var returnFares: Fares? = null,

    @SerializedName(value = "first-in-day")
    var isFirstInDay: Boolean = false,

    @SerializedName(value = "last-in-day")
    var isLastInDay: Boolean = false,

    @SerializedName(value = "overtaken-journey")
    var isOverTakenJourney: Boolean = false,

    @SerializedName(value = "cheapestPriceToShow")
    var cheapestPriceToShow: Double = 0.toDouble(),

    @SerializedName(value = "departure-crs")
    var departureCRS: String? = null,

    @SerializedName(value = "departure-nlc")
    var departureNlc: String? = null,

    @SerializedName(value = "arrival-crs")
    var arrivalCRS: String? = null,

    @SerializedName(value = "arrival-nlc")
    var arrivalNlc: String? = null,

    @SerializedName(value = "ticket-name")
    var ticketName: String? = null,

    @SerializedName(value = "ticket-fare-type")
    var ticketFareType: String? = null,

    @SerializedName(value = "price-id")
    var priceId: String? = null,

    @SerializedName(value = "ticket-usage")
    var ticketUsage: String? = null,

    @SerializedName("flexible-deeparture")
    var flexibleDeparture: Boolean = false,

    @SerializedName("valid-from")
    var validFrom: String? = null,

    @SerializedName("valid-to")
    var validTo: String? = null,

    @SerializedName("available-seats")
    var availableSeats: AvailableSeats? = null,

    @SerializedName("bike-multiplier")
    var bikeMultiplier: Int? = null,

    //list of cheapest fares for the journey
    @Transient
    var cheapestFares: List<Fare>? = null,

    @SerializedName(value = "wallet-origin-crs")
    val walletOriginCrs: String? = null,

    @SerializedName(value = "wallet-origin")
    val walletOrigin: String? = null,

    @SerializedName(value = "wallet-destination")
    val walletDestination: String? = null,

    @SerializedName(value = "wallet-destination-crs")
    val walletDestinationCrs: String? = null
    ) : Parcelable {

    // These two are declared in the body, outside the primary constructor, so the data class
    // equals, hashCode, toString and copy ignore them, and writeToParcel does not write them, so
    // after a parcel round trip both are null.
    var ticketAvailability: TicketAvailability? = null
    var ticketAvailabilityInfo: String? = null

    // Calls the generated copy with nested models replaced by their own copy() or deepCopy(), so
    // editing a leg or fare of the result leaves the original untouched; operatorsKey,
    // availbaleSeatpreferences, availableSeats and cheapestFares are passed by reference, and the
    // two body properties start again as null.
    fun copy() = copy(
            serviceState = serviceState?.copy(),
            ticketFlags = ticketFlags?.map { it.copy() }?.toMutableList(),
            message = message?.copy(),
            additionalInformation = additionalInformation?.map { it.copy() }?.toMutableList(),
            legs = legs?.map { it.copy() }?.toMutableList(),
            singleFares = singleFares?.deepCopy(),
            returnFares = returnFares?.deepCopy()
    )

    // A null operator list becomes an empty list, so callers can iterate without null checks.
    val operators: List<String>
        get() = operatorsKey ?: emptyList()

    // Gives one operatorName per leg, in leg order; no legs gives an empty list.
    val operatorsForTicketDetails: List<String>
        get() = legs?.map { it.operatorName } ?: emptyList()

    // an empty or placeholder departure time falls back to validFrom
    val departureTimeCalendar: Calendar?
        get() = (departureTime?.takeIf { it != "" && it != "0001-01-01T00:00:00Z" } ?: validFrom)
                ?.let {
                    // If both departureTime and validFrom are null, or parseCalendar returns null,
                    // the result is null; setting the time zone to London changes how fields such
                    // as hour are read, not the instant.
                    DateUtils2.parseCalendar(it)?.apply {
                        timeZone = TimeZone.getTimeZone("Europe/London")
                    }
                }

    // Converts the departure time to a London weekday, day and month string and hashes it, so
    // services departing on the same London calendar day get the same value.
    val dateHash: Long
        get() = abs(DateUtils2.convertToLondonTime(departureTime, DateUtils2.weekdayDayMonth).hashCode()).toLong()

    // A null single or return fares object counts as having no promotion.
    val hasPromoService: Boolean
        get() = singleFares?.hasPromoService == true || returnFares?.hasPromoService == true

    // Both message getters return null when there is no message.
    val messageText: String?
        get() = message?.messageText

    val messageUrl: String?
        get() = message?.linkUrl

    // A null type, or any type other than the three listed, gives false.
    fun hasFareClass(type: FareClassType?) =
            when (type) {
                FareClassType.STANDARD -> hasStandardClass()
                FareClassType.STANDARD_PREMIUM -> hasStandardPremiumClass()
                FareClassType.FIRST_CLASS -> hasFirstClass()
                else -> false
            }

    // A class counts only if its list exists and is non-empty in either the single or the return
    // fares.
    fun hasFirstClass() = singleFares?.firstClass?.isNotEmpty() == true || returnFares?.firstClass?.isNotEmpty() == true

    // Unlike the per-class checks, this looks only at singleFares, and any of its three class
    // lists being non-empty is enough.
    fun hasSingleFares() = singleFares?.standardClass?.isNotEmpty() == true || singleFares?.standardPremium?.isNotEmpty() == true || singleFares?.firstClass?.isNotEmpty() == true

    fun hasStandardClass() = singleFares?.standardClass?.isNotEmpty() == true || returnFares?.standardClass?.isNotEmpty() == true

    fun hasStandardPremiumClass() = singleFares?.standardPremium?.isNotEmpty() == true || returnFares?.standardPremium?.isNotEmpty() == true

    // The departure time is parsed with the shared UTC formatter and compared with the instant
    // from CalendarUtils2.currentCalendar; a null time gives false, while a string not in the
    // yyyy-MM-dd'T'HH:mm:ss'Z' pattern makes parse throw ParseException.
    fun isDeparted(): Boolean {
        val departureTime = departureTime ?: return false
        val date = simpledateformat.parse(departureTime) ?: return false
        return date.before(CalendarUtils2.currentCalendar().time)
    }

    fun isPurchasable(minutesInAdvance: Int): Boolean {
        val departureTime = departureTime ?: return false
        val date = simpledateformat.parse(departureTime) ?: return false
        // The threshold is now plus minutesInAdvance; with 30 minutes and a departure 45 minutes
        // away the result is true, and at exactly 30 minutes away it is false because the
        // comparison is strict; epoch millis are compared, so the default zone of getInstance does
        // not matter.
        val today = Calendar.getInstance().apply { add(Calendar.MINUTE, minutesInAdvance) }
        return date.time > today.time.time
    }

    // Any one of the three sources is enough to show the icon.
    fun shouldDisplayDisruptionIcon(): Boolean {
        return isServiceDisrupted || isWarning || hasNreNotices()
    }

    // Missing or empty legs mean no notices.
    private fun hasNreNotices() = (legs ?: emptyList()).any {
        it.hasNreNotices()
    }

    // Arguments are read positionally in primary-constructor order, which is the order
    // writeToParcel writes, so both must change together; excessStatus is restored by name with
    // valueOf, which throws for a name that is not an ExcessStatus constant, and
    // parcelableCreator<T>() supplies the creator for each nested type.
    constructor(source: Parcel) : this(
            source.readString(),
            ExcessStatus.valueOf(source.readString()!!),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            if (source.readInt() == 0) null else parcelableCreator<Message>().createFromParcel(source),
            source.createStringArrayList(),
            if (source.readInt() == 0) null else source.run {
                // Lists use a presence flag, then the size, then that many items; the ArrayList is
                // pre-sized and repeat reads exactly size records.
                val size = readInt()
                ArrayList<AvailableSeatPreference>(size).apply {
                    repeat(size) { add(parcelableCreator<AvailableSeatPreference>().createFromParcel(source)) }
                }
            },
            source.readString(),
            if (source.readInt() == 0) null else source.run {
                val size = readInt()
                ArrayList<Flag>(size).apply {
                    repeat(size) { add(parcelableCreator<Flag>().createFromParcel(source)) }
                }
            },
            if (source.readInt() == 0) null else parcelableCreator<Message>().createFromParcel(source),
            source.readInt() != 0,
            source.readInt(),
            if (source.readInt() == 0) null else source.run {
                val size = readInt()
                ArrayList<AdditionalJourneyInformation>(size).apply {
                    repeat(size) { add(parcelableCreator<AdditionalJourneyInformation>().createFromParcel(source)) }
                }
            },
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else source.run {
                val size = readInt()
                ArrayList<Leg>(size).apply {
                    repeat(size) { add(Leg.CREATOR.createFromParcel(source)) }
                }
            },
            if (source.readInt() == 0) null else parcelableCreator<Fares>().createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<Fares>().createFromParcel(source),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.run { parcelableCreator<AvailableSeats>().createFromParcel(source) },
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.run {
                // cheapestFares sits after bikeMultiplier and before the four wallet strings, the
                // same position writeToParcel uses.
                val size = readInt()
                ArrayList<Fare>(size).apply {
                    repeat(size) { add(parcelableCreator<Fare>().createFromParcel(source)) }
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int = 0

    // The write order here is the parcel layout; the Parcel constructor above reads it field by
    // field in the same sequence.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The enum is stored as its name string, which the constructor turns back with valueOf.
        out.writeString(excessStatus.name)
        out.writeString(departureLocation)
        out.writeString(arrivalLocation)
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        out.writeString(duration)
        out.writeString(uid)
        out.writeString(enquiryId)
        out.writeInt((if (soldOut) 1 else 0))
        out.writeInt((if (isCancelled) 1 else 0))
        out.writeString(unavailableMessage)
        out.writeDouble(cheapestPrice)
        out.writeDouble(baseCheapestPrice)
        out.writeInt(nectarPoints)
        if (serviceState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serviceState!!.writeToParcel(out, flags)
        }
        // writeStringList records null by itself and createStringArrayList returns null for it, so
        // this list needs no extra flag.
        out.writeStringList(operatorsKey)
        // An empty list writes 1 then size 0 and comes back as an empty list; null writes only 0.
        if (availbaleSeatpreferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availbaleSeatpreferences!!.size)
            for (i in availbaleSeatpreferences!!) {
                i.writeToParcel(out, flags)
            }
        }
        out.writeString(conversationToken)
        if (ticketFlags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ticketFlags!!.size)
            for (i in ticketFlags!!) {
                i.writeToParcel(out, flags)
            }
        }
        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            message!!.writeToParcel(out, flags)
        }
        out.writeInt((if (canPurchaseOnline) 1 else 0))
        out.writeInt(changes)
        if (additionalInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalInformation!!.size)
            for (i in additionalInformation!!) {
                i.writeToParcel(out, flags)
            }
        }
        out.writeInt((if (isServiceDisrupted) 1 else 0))
        out.writeInt((if (isWarning) 1 else 0))
        out.writeInt((if (isPromoApplied) 1 else 0))
        out.writeInt((if (isCheapest) 1 else 0))
        out.writeInt((if (isGarvoriaApplied) 1 else 0))
        out.writeInt(discountPercentage)
        out.writeInt((if (isBus) 1 else 0))
        if (legs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(legs!!.size)
            for (i in legs!!) {
                i.writeToParcel(out, flags)
            }
        }
        if (singleFares == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            singleFares!!.writeToParcel(out, flags)
        }
        // The branches are in the other order, but the layout is the same as other nested objects:
        // 1 then the fares, or 0 alone.
        if (returnFares != null) {
            out.writeInt(1)
            returnFares!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeInt((if (isFirstInDay) 1 else 0))
        out.writeInt((if (isLastInDay) 1 else 0))
        out.writeInt((if (isOverTakenJourney) 1 else 0))
        out.writeDouble(cheapestPriceToShow)
        out.writeString(departureCRS)
        out.writeString(departureNlc)
        out.writeString(arrivalCRS)
        out.writeString(arrivalNlc)
        out.writeString(ticketName)
        out.writeString(ticketFareType)
        out.writeString(priceId)
        out.writeString(ticketUsage)
        out.writeInt(if (flexibleDeparture) 1 else 0)
        out.writeString(validFrom)
        out.writeString(validTo)
        if (availableSeats != null) {
            out.writeInt(1)
            availableSeats!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        // The nullable Int takes a flag then the value, so 2 writes 1, 2 and null writes only 0.
        if (bikeMultiplier != null) {
            out.writeInt(1)
            out.writeInt(bikeMultiplier!!)
        } else {
            out.writeInt(0)
        }


        if (cheapestFares == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cheapestFares!!.size)
            for (i in cheapestFares!!) {
                i.writeToParcel(out, flags)
            }
        }

        // The four wallet strings are written last and read last by the constructor.
        out.writeString(walletOriginCrs)
        out.writeString(walletOrigin)
        out.writeString(walletDestination)
        out.writeString(walletDestinationCrs)

    }

    companion object {
        /**
         * T and Z are quoted literals, so a trailing Z is not read as a zone; the formatter's own
         * UTC zone gives the instant, and isDeparted and isPurchasable both parse with this one
         * instance.
         */
        val simpledateformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Lets SelvoDor's parcel constructor read each service directly, delegating to CREATOR.
         */
        fun createFromParcel(source: Parcel): TicketService = CREATOR.createFromParcel(source)

        @JvmField
        val CREATOR: Parcelable.Creator<TicketService> = object : Parcelable.Creator<TicketService> {
            override fun createFromParcel(source: Parcel): TicketService {
                return TicketService(source)
            }

            override fun newArray(size: Int): Array<TicketService?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Builds the result with reservation details hidden, empty detail text and the any-seat status; it
 * is returned when there is no reservation or mapping, for counted legs, and for unknown
 * reservable values, with the two flags passed through.
 */
private fun defaultResult(showProductInfo: Boolean = false, isCounted: Boolean = false): ReservationDetailResult =
    ReservationDetailResult(
        showReservationDetails = false,
        reservationDetailText = "",
        statusText = "You may sit in any available seat appropriate to the class of your ticket",
        showProductInfo = showProductInfo,
        isCounted = isCounted
    )

/**
 * A counted result comes back unchanged; otherwise showReservationDetails and isCounted are kept,
 * the detail text is cleared, the status says preferences were added and product info is hidden.
 */
fun onReserveButtonClick(result: ReservationDetailResult): ReservationDetailResult {
    if (result.isCounted) {
        return result
    }
    return result.copy(
            reservationDetailText = "",
            statusText = "Your preferences have been added. Reservation details will be provided after confirming the booking.",
            showProductInfo = false
    )
}

/**
 * Looks up the mapping whose legId equals the leg's, skipping null entries through the safe call;
 * with no reservation or no such mapping the default result with both flags false is returned.
 */
fun reservationDetail(
        leg: Leg,
        reservation: Fare?,
        hasPreferences: Boolean,
        isSingleLeg: Boolean
): ReservationDetailResult {
    val legId = leg.legId
    val legMapping = reservation?.legsMapping?.find { it?.legId == legId }
    if (reservation == null || legMapping == null) {
        return defaultResult()
    }

    // The mapping's nullable booleans count as true only when they are exactly true.
    val isFirstClassAvailable = legMapping.isFirstClassAvailable == true
    // The match ignores case, so "FIRST" and "first" both count as first class.
    val isFirstClass = reservation.fareClass.equals("First", true)
    val isCounted = legMapping.isCounted == true
    val lnrReceipt = legMapping.reservable
    // Product info is shown when the fare is first class but the mapping says first class is not
    // available on this leg.
    val showProductInfo = !isFirstClassAvailable && isFirstClass
    // The result of this comparison is not used
    reservation.fareClass == "FIRST"
    val journeyPart: String

    // Only the wording changes: a single leg is called the journey, otherwise a leg of it.
    if (isSingleLeg) {
        journeyPart = "journey"
    } else {
        journeyPart = "leg of your journey"
    }

    // A counted leg returns here before the reservable value is looked at, keeping showProductInfo
    // and isCounted as true.
    if (isCounted) {
        return defaultResult(showProductInfo, isCounted)
    }
    // Dispatches on the mapping's reservable string; any other value, null included, gives the
    // default result.
    return when (lnrReceipt) {
        "OPTIONAL" -> {
            // Example: a standard fare with no preferences shows the details, asks for preferences
            // and has status "No seat(s) reserved"; once preferences exist, the details are
            // hidden, the text is empty and the status says they were added.
            ReservationDetailResult(
                    showReservationDetails = !hasPreferences,
                    reservationDetailText = if (isFirstClass && isFirstClassAvailable && !hasPreferences) {
                        "Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else if (isFirstClass && !isFirstClassAvailable && !hasPreferences) {
                        "First Class seating is not available on this $journeyPart.Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else if (!isFirstClass && !hasPreferences) {
                        "Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else {
                        ""
                    },
                    statusText = if (hasPreferences) "Your preferences have been added. Reservation details will be provided after confirming the booking." else "No seat(s) reserved",
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        "MANDATORY" -> {
            // Same structure as OPTIONAL with required wording: a first-class fare on a leg
            // without first class and no preferences shows the details, the not-available sentence
            // plus the requirement, and status "No seat(s) reserved".
            ReservationDetailResult(
                    showReservationDetails = !hasPreferences,
                    reservationDetailText = if (isFirstClass && isFirstClassAvailable && !hasPreferences) {
                        "A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else if (isFirstClass && !isFirstClassAvailable && !hasPreferences) {
                        "First Class seating is not available on this $journeyPart. A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else if (!isFirstClass && !hasPreferences) {
                        "A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else {
                        ""
                    },
                    statusText = if (hasPreferences) "Your preferences have been added. Reservation details will be provided after confirming the booking." else "No seat(s) reserved",
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        "NOT_POSSIBLE" -> {
            // Details are never shown here, and the status depends only on whether first class is
            // available on the leg: a standard fare with first class unavailable gives empty
            // detail text and the not-possible status, while an available first class leaves both
            // texts empty.
            ReservationDetailResult(
                    showReservationDetails = false,
                    reservationDetailText = if (isFirstClass && !isFirstClassAvailable) {
                        "First Class seating is not available on this $journeyPart."
                    } else {
                        ""
                    },
                    statusText = if (!isFirstClassAvailable) {
                        "Reservations are not possible for this part of your journey."
                    } else {
                        ""
                    },
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        else -> defaultResult(showProductInfo, isCounted)

    }
}

/** What the fares cost together, or Double.MAX_VALUE when there are none, so that they sort last. */
fun getTotalPriceOrMax(fares: List<Fare>?): Double = fares?.takeIf { it.isNotEmpty() }?.sumOf { it.price } ?: Double.MAX_VALUE
