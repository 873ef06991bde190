/*
 * Describes one leg of a journey, filled by Gson from hyphenated JSON keys and flattened to a
 * Parcel to pass between Android components. writeToParcel and createFromParcel must handle the
 * fields in the same sequence. Before the nullable place count comes a 1/0 presence flag, because
 * a parcelled int cannot hold null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestrictionLeg(
    @SerializedName("origin-name")
    var originName: String,
    @SerializedName("destination-name")
    var destinationName: String,
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("aimed-departure-time")
    var aimedDepartureTime: String? = null,
    @SerializedName("aimed-arrival-time")
    var aimedArrivalTime: String? = null,
    @SerializedName("operator")
    var operator: String? = null,
    @SerializedName("coach")
    var coach: String? = null,
    @SerializedName("seat")
    var seat: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("places-reserved")
    val placeReserved: Int? = null,
    @SerializedName("departure-station-crs")
    var originStationCrs: String? = null,
    @SerializedName("arrival-station-crs")
    val destinationStationCrs: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originName)
        out.writeString(destinationName)
        out.writeString(mode)
        out.writeString(aimedDepartureTime)
        out.writeString(aimedArrivalTime)
        out.writeString(operator)
        out.writeString(coach)
        out.writeString(seat)
        out.writeString(type)
        // For two reserved places this writes 1 then 2. For null it writes only 0, so the reader
        // knows not to read a second int.
        placeReserved?.let {
            out.writeInt(1)
            out.writeInt(placeReserved)
        } ?: run {
            out.writeInt(0)
        }
        // The CRS codes follow the optional count, so the presence flag must be read first for
        // them to line up.
        out.writeString(originStationCrs)
        out.writeString(destinationStationCrs)
    }

    companion object CREATOR : Parcelable.Creator<RestrictionLeg> {
        override fun createFromParcel(parcel: Parcel): RestrictionLeg {
            // Origin and destination are non-null in the constructor, so a null string read from
            // the parcel becomes an empty string. The place count reads its flag first and reads a
            // value only when the flag is non-zero.
            return RestrictionLeg(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestrictionLeg?> {
            return arrayOfNulls(size)
        }
    }
}
