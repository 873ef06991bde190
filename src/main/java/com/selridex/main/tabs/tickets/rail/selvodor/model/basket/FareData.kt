package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One fare of a basket journey. Amounts are in pence; seasonPov is the season's period of validity
 * in days (0 for a ticket that is no season); the dates are the season's first and last days.
 */
data class FareData(
        @field:SerializedName("ticket-type") var ticketType: String? = null,
        @field:SerializedName("route") var route: String? = null,
        @field:SerializedName("season-pov") var seasonPov: Int = 0,
        @field:SerializedName("total-fare") var totalFare: Int = 0,
        @field:SerializedName("post-sales-price") var postSalesPrice: Int = 0,
        @field:SerializedName("discount-amount") var discountAmount: Double = 0.0,
        @field:SerializedName("outward-date") var outwardDate: String? = null,
        @field:SerializedName("valid-to-date") var validToDate: String? = null) : Parcelable {

    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readDouble(),
            source.readString(),
            source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticketType)
        writeString(route)
        writeInt(seasonPov)
        writeInt(totalFare)
        writeInt(postSalesPrice)
        writeDouble(discountAmount)
        writeString(outwardDate)
        writeString(validToDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareData> = object : Parcelable.Creator<FareData> {
            override fun createFromParcel(source: Parcel): FareData = FareData(source)
            override fun newArray(size: Int): Array<FareData?> = arrayOfNulls(size)
        }
    }
}
