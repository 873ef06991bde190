/*
 * Groups a trip's journeys and reads most of its details from the first journey only. The fare,
 * reservation, route and timetable lists all come from the first element of journeyList, and they
 * are null when that list is null or empty. Discounts and the return check look across every
 * journey. The Parcelable code writes the journey list behind a null flag, the same scheme
 * TimetableLeg uses.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Trip(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("journeys")
        var journeyList: MutableList<Journey>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        journeyList?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    val journey: Journey? get() = journeyList?.firstOrNull()
    val lastJourney: Journey?
        get() = journeyList?.lastOrNull()
    val fareList: MutableList<FareData>?
        get() = journey?.fareList

    val reservationList: MutableList<Reservation>?
        get() = journey?.reservationList
    val routeList: MutableList<RouteData>?
        get() = journey?.routeDataList
    val outwardTimetableJourneyList: MutableList<TimetableJourney>?
        get() = journey?.outwardTimetableJourneyList
    val returnTimetableJourneyList: MutableList<TimetableJourney>?
        get() = journey?.returnTimetableJourneyList

    /**
     * Adds the discountAmount of every journey; a null or empty list gives 0.0.
     */
    fun getAllDiscountAmount(): Double {
        var allDiscountAmount = 0.0
        journeyList?.forEach {
            allDiscountAmount += it.discountAmount
        }
        return allDiscountAmount
    }

    /**
     * True in any of three cases: the first journey has more than one route, any of its
     * reservations is marked as a return direction, or any journey has a non-empty return
     * timetable list. The elvis binds before >, so a null route list counts as 0. For example, two
     * routes give true.
     */
    val isReturn: Boolean get() {
        return routeList?.isNotEmpty() == true && (routeList?.size ?: 0 > 1)
                ||reservationList?.any { it.isDirectionReturn } == true
                || journeyList?.any { it.returnTimetableJourneyList?.isNotEmpty() == true } == true
    }

    class Creator : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            return Trip(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<Journey>().apply {
                        repeat(parcel.readInt()) {
                            add(Journey.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = Creator()
    }
}
