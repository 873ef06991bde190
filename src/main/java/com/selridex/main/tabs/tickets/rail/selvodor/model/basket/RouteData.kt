/*
 * Holds a route code and its description, read by Gson and passed as a Parcelable by writing and
 * reading the two strings in a fixed order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RouteData(
        @field:SerializedName("code") var code: String? = null,
        @field:SerializedName("description") var description: String? = null): Parcelable {
    /**
     * Reads code before description, the order writeToParcel writes them. Swapping either side
     * would exchange the two values.
     */
    private constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(description)
        Unit
    }

    class Creator : Parcelable.Creator<RouteData> {
        override fun createFromParcel(source: Parcel): RouteData = RouteData(source)
        override fun newArray(size: Int): Array<RouteData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteData> = RouteData.Creator()
    }
}
