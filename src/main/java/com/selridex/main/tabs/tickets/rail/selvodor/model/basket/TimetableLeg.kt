/*
 * Holds one timetable leg of a rail basket, filled from JSON by Gson's annotations and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * visit the fields in the same order, because a Parcel stores no field names. The reservation list
 * and the seat reservation type are each preceded by an int flag that tells the reader whether a
 * value or null follows.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.SeatReservationType

data class TimetableLeg(
        @Expose
        @SerializedName("arrival-station")
        var arrivalStation: String? = null,
        @Expose
        @SerializedName("departure-station")
        var departureStation: String? = null,
        @Expose
        @SerializedName("departure-time")
        var departureTime: String? = null,
        @Expose
        @SerializedName("arrival-time")
        var arrivalTime: String? = null,
        @Expose
        @SerializedName("id")
        var id: Int = 0,
        @Expose
        @SerializedName("retail-train-id")
        var retailTrainId: String? = null,
        @SerializedName("reservations")
        var reservations: MutableList<Reservation>? = null,
        @Expose
        @SerializedName("mode")
        var mode: String? = "",
        @Expose
        @JsonAdapter(SeatReservationType.Adapter::class)
        @SerializedName("seat-reservation")
        var seatReservation: SeatReservationType? = null,
        @Expose
        var departureStationName: String? = null,
        @Expose
        var arrivalStationName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalStation)
        parcel.writeString(departureStation)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        parcel.writeInt(id)
        parcel.writeString(retailTrainId)
        // Writes 1, the size, then each Reservation, or just 0 for null. Two reservations give 1,
        // 2, body, body; an empty list gives 1, 0 and comes back empty rather than null.
        reservations?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(mode)
        // A non-null type is written as its constant name after a 1 flag.
        seatReservation?.apply {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: parcel.writeInt(0)
        parcel.writeString(departureStationName)
        parcel.writeString(arrivalStationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimetableLeg> {
        override fun createFromParcel(parcel: Parcel): TimetableLeg {
            return TimetableLeg(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<Reservation>().apply {
                        // Rebuilds as many reservations as the count says. Each one must read
                        // exactly what Reservation.writeToParcel wrote, or every later field
                        // shifts.
                        repeat(parcel.readInt()) {
                            add(Reservation.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SeatReservationType.valueOf(parcel.readString()!!), // seat reservation type
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TimetableLeg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a Parcelable's creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimetableLeg> = Creator()
    }
}
