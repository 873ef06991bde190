/*
 * Holds adult and child counts with an optional fare name, and parcels them as two ints followed
 * by a string. createFromParcel reads them back in that same order, so both sides must change
 * together.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

data class RefundStatusCount(var adultCount: Int = 0,
                             var childCount: Int = 0,
                             val fareName: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adultCount)
        out.writeInt(childCount)
        out.writeString(fareName)
    }

    companion object CREATOR : Parcelable.Creator<RefundStatusCount> {
        override fun createFromParcel(parcel: Parcel): RefundStatusCount {
            // Kotlin evaluates arguments left to right, so the reads match the write order: adult
            // count, child count, then fare name.
            return RefundStatusCount(parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RefundStatusCount?> {
            return arrayOfNulls(size)
        }
    }
}
