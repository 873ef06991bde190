/*
 * Flags which season ticket lengths (weekly, monthly, annual, flexi) to include, serialized by
 * Gson under include-* keys and passable between Android components as a Parcel or Serializable.
 * Flexi defaults to true, and @JvmOverloads gives Java callers a three-argument constructor that
 * uses that default.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SeasonTypes @JvmOverloads constructor(

        @SerializedName("include-weekly")
        var isWeekly: Boolean,

        @SerializedName("include-monthly")
        var isMonthly: Boolean,

        @SerializedName("include-annual")
        var isAnnual: Boolean,

        @SerializedName("include-flexi")
        var isFlexi: Boolean = true
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is written as 1 or 0, and createFromParcel turns any non-zero value back into
        // true, reading in this same order.
        out.writeInt(if (isWeekly) 1 else 0)
        out.writeInt(if (isMonthly) 1 else 0)
        out.writeInt(if (isAnnual) 1 else 0)
        out.writeInt(if (isFlexi) 1 else 0)
    }

    class Creator : Parcelable.Creator<SeasonTypes> {
        override fun createFromParcel(parcel: Parcel): SeasonTypes {
            return SeasonTypes(parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SeasonTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonTypes> = Creator()
    }
}
