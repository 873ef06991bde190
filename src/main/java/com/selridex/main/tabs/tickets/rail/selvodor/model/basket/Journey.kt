/*
 * Journey holds one journey of a rail basket: Gson fills it from the JSON keys in the annotations,
 * and Android passes it between components as a Parcelable. Computed properties reduce its lists
 * to single answers: the summed fare discount, the first usable route text, passenger totals and a
 * bike space count. Seat reservations for a leg are first filtered by direction and leg id, then
 * expanded into one app-level Reservation per reserved place. writeToParcel and Creator must
 * handle the fields in the same order, with the same presence and size ints, or every later field
 * is read from the wrong bytes.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * discountPercent and isPromoAppliedOn have no defaults, so every constructor call must pass them;
 * isPromoAppliedOn cannot be null, and the parcel reader depends on that.
 */
data class Journey(
    @SerializedName("destination") var destinationNLC: String? = null,
    @SerializedName("fares") var fareList: MutableList<FareData>? = null,
    @SerializedName("locations") var locationInfoList: MutableList<LocationInfo>? = null,
    @SerializedName("origin") var originNLC: String? = null,
    @SerializedName("outward-timetable-journeys") var outwardTimetableJourneyList: MutableList<TimetableJourney>? = null,
    @SerializedName("passengers") var passengerInfoList: List<PassengerInfo>? = null,
    @SerializedName("reservations") var reservationList: MutableList<Reservation>? = null,
    @SerializedName("return-timetable-journeys") var returnTimetableJourneyList: MutableList<TimetableJourney>? = null,
    @SerializedName("routes") var routeDataList: MutableList<RouteData>? = null,
    @SerializedName("ticket-types") var ticketTypeInfoList: MutableList<TicketTypeInfo>? = null,
    @SerializedName("discounted-fare-outward") var discountedOutward: Double? = null,
    @SerializedName("discounted-fare-return") var discountedReturn: Double? = null,
    @SerializedName("discount-percentage") val discountPercent: Long?,
    @SerializedName("promo-applied-on-ticket-type") val isPromoAppliedOn: String
) : Parcelable {

    /**
     * Null when the ticket type list is null or empty; otherwise the first entry in list order.
     */
    val firstTicketType: TicketTypeInfo? get() = ticketTypeInfoList?.firstOrNull()

    /**
     * Adds each fare's discountAmount. A null or empty list gives 0.0; fares with 1.5 and 2.0 give
     * 3.5.
     */
    val discountAmount: Double
        get() {
            var discountAmount = 0.0
            fareList?.let { list ->
                for (fare in list) {
                    discountAmount += fare.discountAmount
                }
            }
            return discountAmount
        }

    /**
     * Returns the first description that is not null, not empty and not "."; the return inside the
     * inline let leaves the getter at once. Descriptions [".", "", "Via X"] give "Via X"; a null
     * list or no usable entry gives null.
     */
    val routeDescriptions: String?
        get() {
            routeDataList?.let { list ->
                for (item in list) {
                    if (!item.description.isNullOrEmpty() && item.description != ".") {
                        return item.description
                    }
                }
            }
            return null
        }

    val passengerInfo: PassengerInfo? get() = passengerInfoList?.firstOrNull()

    /**
     * Sums adults and children over every passenger entry into a new PassengerInfo, so entries (2,
     * 1) and (1, 0) give (3, 1). A null list gives null; an empty list gives (0, 0).
     */
    val allPassengerInfo: PassengerInfo?
        get() {
            passengerInfoList?.let { list ->
                val adultCount = list.sumBy { it.adults }
                val childCount = list.sumBy { it.children }
                return PassengerInfo(adultCount, childCount)
            }
            return null
        }

    /**
     * Keeps reservations where isVellaTiaType is true and the count is not negative, then takes
     * the smallest count. Counts 2, -1 and 1 give 1, because -1 is dropped; a null list or no
     * match gives 0.
     */
    val reservedBikeSpaceCount: Int
        get() = reservationList?.let { list ->
            list
                .filter { r -> r.isVellaTiaType && r.reservedPlacesCount >= 0 }
                .minByOrNull { it.reservedPlacesCount }?.reservedPlacesCount ?: 0
        } ?: 0

    /**
     * Three results: null when the reservation list is null, false when it is empty or holds no
     * seat-type entry, true otherwise.
     */
    fun hasSeatReservation(): Boolean? =
        reservationList?.let { list -> list.isNotEmpty() && list.any { it.isSeatReservationType } }

    /**
     * Direction "O" matches only when isOutward is true and "R" only when it is false. The
     * reservation must also be seat type and carry this leg's id. Null only when reservationList
     * is null.
     */
    fun getSeatReservationsForLeg(
        leg: TimetableLeg,
        isOutward: Boolean
    ): List<Reservation>? {
        return reservationList?.filter { r ->
            ((r.direction == "O" && isOutward) || (r.direction == "R" && !isOutward)) && r.isSeatReservationType
                    && leg.id == r.timetableLegId
        }
    }

    /**
     * Builds one entry per place of each matching reservation, so a reservation with two places
     * adds two entries that share its reservedPlacesCount. A missing coach, placeId or type
     * becomes an empty string. The result is never null; no matches give an empty list.
     */
    fun getTimetableLegSeatReservations(
        leg: TimetableLeg,
        isOutward: Boolean
    ): MutableList<com.selridex.app.model.selvodor.Reservation> {
        val seatReservations: MutableList<com.selridex.app.model.selvodor.Reservation> =
            mutableListOf()

        getSeatReservationsForLeg(leg, isOutward)?.forEach { r ->
            r.places?.forEach { p ->
                seatReservations.add(
                    com.selridex.app.model.selvodor.Reservation(
                        p.place?.coach ?: "",
                        p.place?.placeId ?: "",
                        r.type ?: "",
                        r.reservedPlacesCount,
                        ""
                    )
                )
            }
        }

        return seatReservations
    }

    /**
     * Reads each nullable list as a presence int (0 means null), then a size and that many
     * elements. Each nullable number is a presence int followed by its value. The final
     * readString()!! throws if that string was not written.
     */
    class Creator : Parcelable.Creator<Journey> {
        override fun createFromParcel(source: Parcel): Journey = Journey(
            source.readString(),
            if (source.readInt() == 0) null else MutableList(source.readInt()) { FareData.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { LocationInfo.CREATOR.createFromParcel(source) },
            source.readString(),
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TimetableJourney.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { parcelableCreator<PassengerInfo>().createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { Reservation.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TimetableJourney.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { RouteData.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TicketTypeInfo.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString()!!
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Journey?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey> = Creator()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable list is written as 0, or as 1 followed by its size and elements, matching the
     * order Creator reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destinationNLC)
        // A local copy is needed because Kotlin cannot smart cast a mutable var property to
        // non-null.
        val fareList = this.fareList
        if (fareList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fareList.size)
            for (fare in fareList) {
                fare.writeToParcel(dest, flags)
            }
        }
        val locationInfoList = this.locationInfoList
        if (locationInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationInfoList.size)
            for (location in locationInfoList) {
                location.writeToParcel(dest, flags)
            }
        }
        dest.writeString(originNLC)
        val outwardTimetableJourneyList = this.outwardTimetableJourneyList
        if (outwardTimetableJourneyList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outwardTimetableJourneyList.size)
            for (journey in outwardTimetableJourneyList) {
                journey.writeToParcel(dest, flags)
            }
        }
        // PassengerInfo entries are written here with their own writeToParcel, and Creator reads
        // them back through parcelableCreator.
        val passengerInfoList = this.passengerInfoList
        if (passengerInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengerInfoList.size)
            for (passenger in passengerInfoList) {
                passenger.writeToParcel(dest, flags)
            }
        }
        val reservationList = this.reservationList
        if (reservationList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservationList.size)
            for (reservation in reservationList) {
                reservation.writeToParcel(dest, flags)
            }
        }
        val returnTimetableJourneyList = this.returnTimetableJourneyList
        if (returnTimetableJourneyList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(returnTimetableJourneyList.size)
            for (journey in returnTimetableJourneyList) {
                journey.writeToParcel(dest, flags)
            }
        }
        val routeDataList = this.routeDataList
        if (routeDataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(routeDataList.size)
            for (route in routeDataList) {
                route.writeToParcel(dest, flags)
            }
        }
        val ticketTypeInfoList = this.ticketTypeInfoList
        if (ticketTypeInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketTypeInfoList.size)
            for (ticketType in ticketTypeInfoList) {
                ticketType.writeToParcel(dest, flags)
            }
        }
        // Nullable doubles are written as a presence int, then the value only when it is present.
        val discountedOutward = this.discountedOutward
        if (discountedOutward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discountedOutward)
        }
        val discountedReturn = this.discountedReturn
        if (discountedReturn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discountedReturn)
        }
        // discountPercent is a val, so the null check smart casts it without a local copy.
        if (discountPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(discountPercent)
        }
        // Written last and never null, so the closing readString()!! in Creator has a value to
        // read.
        dest.writeString(isPromoAppliedOn)
    }
}
