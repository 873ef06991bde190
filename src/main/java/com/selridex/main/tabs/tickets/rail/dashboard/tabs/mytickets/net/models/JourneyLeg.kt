/*
 * Holds one leg of a rail journey, filled by Gson from hyphenated JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and the CREATOR exchange the fields in one
 * fixed order. The reservations list is framed by a presence flag and a count, and each
 * reservation is handed to JourneyLegReservation's own parcel code. The leg also turns its
 * reserved seats into one summary line, taking the coach label from a ResourceProvider.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import app.config2.ResourceProvider
import com.google.gson.annotations.SerializedName
import com.firstgreatwestern.R

data class JourneyLeg(

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("arrival-location")
    val arrivalLocation: String? = null,

    @SerializedName("arrival-time")
    val arrivalTime: String? = null,

    @SerializedName("departure-time")
    val departureTime: String? = null,

    @SerializedName("operator-name")
    val operatorName: String? = null,

    @SerializedName("reservations")
    val reservations: List<JourneyLegReservation>? = null,

    @SerializedName("departure-location")
    val departureLocation: String? = null,

    ) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLeg> = object : Parcelable.Creator<JourneyLeg> {
            // Reads in exactly the order writeToParcel writes. First come the five leading
            // strings, then a flag where 0 means a null list, then the count and that many
            // reservations, and last departureLocation. Reading any field out of order would
            // misread every later field.
            override fun createFromParcel(source: Parcel): JourneyLeg = JourneyLeg(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                if (source.readInt() == 0) null else ArrayList<JourneyLegReservation>().apply {
                    (0 until source.readInt()).forEach { _ ->
                        add(JourneyLegReservation.CREATOR.createFromParcel(source))
                    }
                }, source.readString()
            )

            override fun newArray(size: Int): Array<JourneyLeg?> = arrayOfNulls(size)
        }
    }

    /**
     * Groups the reserved seats by coach and joins them into one line,
     * or returns null when there are none.
     */
    fun getJourneyLegSeatReservationDisplayString(resourceProvider: ResourceProvider): String? {
        // Null reservations give null. Places from all reservations are merged, trimmed, and
        // dropped if the coach or seat is blank. Coaches sort as strings, so "10" comes before
        // "9", and seats that are not numbers sort ahead of numeric ones. For coach B seats 10 and
        // 2 plus coach A seat 1, the result is A's label with "1", then "; ", then B's label with
        // "2, 10". An empty join becomes null.
        return reservations
            ?.flatMap { it.places.orEmpty() }
            ?.map {
                JourneyLegReservationPlace(
                    coach = it.coach?.trim(),
                    placeId = it.placeId?.trim()
                )
            }
            ?.filter { !it.coach.isNullOrEmpty() && !it.placeId.isNullOrEmpty() }
            ?.sortedBy { it.coach }            // coach asc
            ?.groupBy { it.coach!! }           // group by coach
            ?.mapValues { (_, list) ->
                list
                    .map { it.placeId!! }
                    .sortedBy { it.toIntOrNull() } // 1,2,10 natural order
                    .joinToString(", ")
            }
            ?.entries
            ?.joinToString("; ") { (coach, seats) ->
                "${resourceProvider.getString(R.string.ticket_info_ticket_leg_coach, coach)} $seats"
            }
            ?.takeIf { it.isNotEmpty() }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mode)
        writeString(arrivalLocation)
        writeString(arrivalTime)
        writeString(departureTime)
        writeString(operatorName)
        if (reservations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reservations.size)
            reservations.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(departureLocation)
    }
}
