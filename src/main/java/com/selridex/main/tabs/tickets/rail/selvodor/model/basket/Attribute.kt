/*
 * Wraps a single nullable code, mapped from the JSON key "code", and parcels it as one string.
 * writeToParcel and createFromParcel each handle exactly that one value.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("code") var code: String? = null
) : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null code is written as a null string and comes back as null.
        parcel.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel) = Attribute(
                code = parcel.readString()
            )
            override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
        }
    }
}
