/*
 * Models one rail basket reservation that Gson fills from hyphenated JSON keys and that passes
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. The type and direction checks and the reserved-place count are worked out from the
 * stored fields on each call.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class Reservation(
        @field:SerializedName("direction") var direction: String? = null,
        @field:SerializedName("fare-id") var fareId: Int = 0,
        @field:SerializedName("places") var places: MutableList<PlaceInfo>? = null,
        @field:SerializedName("places-overbooked") private var placesOverbooked: Int = 0,
        @field:SerializedName("places-reserved") private var placesReserved: Int = 0,
        @field:SerializedName("timetable-journey-id") var timetableJourneyId: Int = 0,
        @field:SerializedName("timetable-leg-id") var timetableLegId: Int = 0,
        @field:SerializedName("type") var type: String? = null) : Parcelable {

    private constructor(source: Parcel) : this(
            source.readInt().let { source.readString() }.let { it },
            0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(direction)
        writeInt(fareId)
        val places = places
        // A leading 0 marks a null list, 1 a list followed by its size and items
        if (places != null) {
            writeInt(1)
            writeInt(places.size)
            places.forEach { it.writeToParcel(dest, flags) }
        } else {
            writeInt(0)
        }
        writeInt(placesOverbooked)
        writeInt(placesReserved)
        writeInt(timetableJourneyId)
        writeInt(timetableLegId)
        writeString(type)
        // Makes the with block evaluate to Unit, which the writeToParcel signature expects.
        Unit
    }

    /**
     * A null type gives false here rather than throwing.
     */
    val isSeatReservationType get() = type.equals(TYPE_SEAT)

    val isVellaTiaType get() = type.equals(TYPE_CYCLE)

    fun isDirectionOutward() = direction.equals(DIRECTION_OUTWARD)

    val isDirectionReturn get() = direction.equals(DIRECTION_RETURN)

    /**
     * Uses the overbooked count only when the reserved count is not positive. For example,
     * reserved 0 and overbooked 2 gives 2, while reserved 3 and overbooked 1 gives 3.
     */
    val reservedPlacesCount: Int get() = if (placesReserved > 0) placesReserved else placesOverbooked

    class Creator : Parcelable.Creator<Reservation> {
        /**
         * A zero flag restores a null places list. Otherwise the size is read and each PlaceInfo
         * is rebuilt from the same parcel in turn.
         */
        override fun createFromParcel(source: Parcel): Reservation = Reservation(
                source.readString(),
                source.readInt(),
                if (source.readInt() != 0) {
                    ArrayList<PlaceInfo>().apply {
                        val size = source.readInt()
                        repeat(size) { add(parcelableCreator<PlaceInfo>().createFromParcel(source)) }
                    }
                } else {
                    null
                },
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()
        )

        override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)
    }

    companion object {
        const val DIRECTION_OUTWARD = "O"
        const val DIRECTION_RETURN = "R"
        const val TYPE_SEAT = "S"
        const val TYPE_CYCLE = "C"

        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = Reservation.Creator()
    }
}
