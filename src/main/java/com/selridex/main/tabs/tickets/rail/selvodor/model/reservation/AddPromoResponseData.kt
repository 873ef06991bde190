/*
 * Holds the body of a promotion result: the basket watchdog string, whether the promotion applied,
 * and an error message. It is flattened into a parcel as string, int, string.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * errorMessage has no SerializedName, so Gson matches it by its field name under the default
 * naming policy.
 */
data class AddPromoResponseData(@SerializedName("basket-watch-dog")
                                val basketWatchDog: String,
                                @SerializedName("promotion-applied")
                                val promotionApplied: Boolean,
                                var errorMessage: String = ""): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketWatchDog)
        // The Boolean is stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (promotionApplied) 1 else 0)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPromoResponseData> {
        override fun createFromParcel(parcel: Parcel): AddPromoResponseData {
            // basketWatchDog is asserted non-null; errorMessage reads back as empty if it was written as null.
            // The order must stay basketWatchDog, flag, errorMessage.
            return AddPromoResponseData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<AddPromoResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
