/*
 * Keeps a location's description and nlc code, which Gson fills from the matching JSON keys. Both
 * are parcelled as plain strings, description first and then nlc.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @Expose
    @SerializedName("description")
    var description: String? = null,
    @Expose
    @SerializedName("nlc")
    var nlc: String? = null
) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote. readString gives null for a null string, so no
     * presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(nlc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
