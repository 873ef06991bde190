/*
 * Holds one seat reservation that Gson fills from the serialized names and that moves between
 * Android components as a Parcel. writeToParcel and the private Parcel constructor must keep the
 * same field order, because a Parcel is read back only by position.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcelable.Creator

data class Reservation(
    @SerializedName("coach")
    var coach: String,

    @SerializedName("seat")
    var seat: String,

    @SerializedName("type")
    var type: String?,

    @SerializedName("places-reserved")
    var placeReserved: Int?,

    @SerializedName("passenger-id")
    val passengerId: String? = ""
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; the nullable count arrives as a presence
     * flag, and the value follows only when the flag is nonzero.
     */
    private constructor(`in`: Parcel) : this(
        coach = `in`.readString()!!,
        seat = `in`.readString()!!,
        type = `in`.readString(),
        placeReserved = if (`in`.readInt() == 0) null else `in`.readInt(),
        passengerId = `in`.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coach)
        out.writeString(seat)
        out.writeString(type)
        // For example, a count of 2 is written as 1 then 2, and null as a single 0.
        if (placeReserved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(placeReserved!!)
        }
        out.writeString(passengerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Reservation> = object : Creator<Reservation> {
            override fun createFromParcel(`in`: Parcel): Reservation {
                return Reservation(`in`)
            }

            override fun newArray(size: Int): kotlin.Array<Reservation?> = arrayOfNulls(size)
        }
    }
}
