/*
 * Carries a code and description for a passenger, with optional adult and child counts, read by
 * Gson from hyphenated JSON keys. It is passed between Android components as a Parcel. Each
 * nullable count is written as a presence flag, followed by the value only when one is present,
 * and createFromParcel reverses this in the same order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketGarvoria(@SerializedName("passenger-id")
                          val passengerId: String? = null,
                          @SerializedName("code")
                          val code: String? = null,
                          @SerializedName("description")
                          val description: String? = null,
                          @SerializedName("adults")
                          val adults: Int? = null,
                          @SerializedName("children")
                          val children: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passengerId)
        out.writeString(code)
        out.writeString(description)
        // For adults = 1 and children = null, the parcel holds 1, 1, 0 after the three strings.
        adults?.let {
            out.writeInt(1)
            out.writeInt(adults)
        } ?: run {
            out.writeInt(0)
        }
        children?.let {
            out.writeInt(1)
            out.writeInt(children)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketGarvoria> {
        override fun createFromParcel(parcel: Parcel): TicketGarvoria {
            // Each flag is read before its value. A flag of 0 gives null without reading another
            // int.
            return TicketGarvoria(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<TicketGarvoria?> {
            return arrayOfNulls(size)
        }
    }
}
