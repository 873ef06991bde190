/*
 * Holds an optional JWT string that Gson maps from the jwt-token key, and writes it to a Parcel as
 * one nullable string.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoogleWalletData(
    @SerializedName("jwt-token")
    val jwtToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jwtToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GoogleWalletData> {
        /**
         * Reads that single string back, so a null token comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): GoogleWalletData = GoogleWalletData(parcel.readString())

        override fun newArray(size: Int): Array<GoogleWalletData?> = arrayOfNulls(size)
    }
}
