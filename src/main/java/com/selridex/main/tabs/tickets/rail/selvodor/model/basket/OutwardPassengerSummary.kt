/*
 * Holds one ticket type's passenger counts and costs from JSON, made parcelable. Each nullable Int
 * or Boolean is written as a 1/0 presence flag and then its value, while ticketType is a bare
 * string. The constructor must read the eight fields in exactly the write order. Kotlin defaults
 * such as 0 or false apply only when an argument is omitted, so a null written to the parcel reads
 * back as null, not as the default.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutwardPassengerSummary(
    @SerializedName("adult-count") val adultCount: Int? = 0,
    @SerializedName("passenger-count") val passengerCount: Int? = null,
    @SerializedName("cost") val cost: Int? = 0,
    @SerializedName("base-cost") val baseCost: Int? = 0,
    @SerializedName("promotion-percentage") val promotionPercentage: Int? = 0,
    @SerializedName("is-promotion-applied") val isPromotionApplied: Boolean? = false,
    @SerializedName("ticket-type") val ticketType: String? = "",
    @SerializedName("sort-priority") val sortPriority: Int? = 0
) : Parcelable {

    /**
     * For example, adultCount 2 is written as 1, 2 and read here as 2. A null passengerCount is
     * written as a single 0, and the next field's flag is read straight after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        adultCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        passengerCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        cost?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        baseCost?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        promotionPercentage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        isPromotionApplied?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?:parcel.writeInt(0)
        parcel.writeString(ticketType)
        sortPriority?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OutwardPassengerSummary> {
        override fun createFromParcel(parcel: Parcel) = OutwardPassengerSummary(parcel)
        override fun newArray(size: Int): Array<OutwardPassengerSummary?> = arrayOfNulls(size)
    }
}
