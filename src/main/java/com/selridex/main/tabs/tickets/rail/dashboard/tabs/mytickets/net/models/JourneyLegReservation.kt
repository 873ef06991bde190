/*
 * Holds one reservation within a journey leg, filled by Gson from hyphenated JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and the CREATOR must stay in step
 * field for field. The places list goes out as a presence flag, a count and then each place. Every
 * nullable Int goes out as a flag, 0 for null or 1 followed by the value.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JourneyLegReservation(

    @SerializedName("places")
    val places: List<JourneyLegReservationPlace>? = null,

    @SerializedName("direction")
    val direction: String? = null,

    @SerializedName("passenger-id")
    val passengerId: String?,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("timetable-journey-id")
    val timetableJourneyId: Int? = null,

    @SerializedName("fare-id")
    val fareId: Int? = null,

    @SerializedName("places-reserved")
    val placeReserved: Int? = null,

    @SerializedName("time-table-leg-id")
    val timetablelegId: Int? = null
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLegReservation> = object : Parcelable.Creator<JourneyLegReservation> {
            // Each `if (readInt() == 0) null else readInt()` reads the flag and then reads the
            // value only when the flag is non-zero, matching the writer. Places are rebuilt
            // through parcelableCreator, while the writer calls each place's writeToParcel.
            override fun createFromParcel(source: Parcel): JourneyLegReservation = JourneyLegReservation(
                if (source.readInt() == 0) null else ArrayList<JourneyLegReservationPlace>().apply {
                    (0 until source.readInt()).forEach { _ ->
                        add(parcelableCreator<JourneyLegReservationPlace>().createFromParcel(source))
                    }
                }, source.readString(), source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(), if (source.readInt() == 0) null else source.readInt(), if (source.readInt() == 0) null else source.readInt(), if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<JourneyLegReservation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (places == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(places.size)
            places.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(direction)
        writeString(passengerId)
        writeString(type)
        // A single writeInt cannot mark null, so every optional Int gets an extra flag int.
        // Reordering these blocks or dropping a flag would shift every later read in
        // createFromParcel.
        if (timetableJourneyId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timetableJourneyId)
        }
        if (fareId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fareId)
        }
        if (placeReserved == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(placeReserved)
        }
        if (timetablelegId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timetablelegId)
        }
    }
}
