/*
 * Holds a rail basket's costs, route, optional items, trip and passenger groups. Gson fills it
 * from JSON through the serialized names, and Android components pass it as a Parcelable. The
 * secondary constructor and writeToParcel share one wire format: the constructor must read each
 * value in the same order and encoding that writeToParcel writes it, so any field that is added,
 * removed or reordered must change in both. Nested objects go through their own writeToParcel and
 * CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketDetails(
    @SerializedName("cost") var cost: Double = 0.0,
    @SerializedName("ticket-cost") var ticketCost: Int = 0,
    @SerializedName("promotion") var promotion: String = "",
    var totalPaid: Double = 0.0,
    @SerializedName("undiscounted-cost") var undiscountedCost: Int? = null,
    @SerializedName("outward-cost") var outwardCost: Double? = null,
    @SerializedName("return-cost") var returnCost: Double? = null,
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("destination") var destination: String? = null,
    @SerializedName("basket-optional-items") var basketOptionalItemList: List<BasketOptionalItem>? = null,
    @SerializedName("trip") var trip: Trip? = null,
    @SerializedName("search-passenger-groups") var searchPassengerGroups: ArrayList<SearchPassengerGroup>? = null,
    @SerializedName("inward-seatmap-available") val isInwardSeatmapAvailable: Boolean = false,
    @SerializedName("outward-seatmap-available") val isOutwardSeatmapAvailable: Boolean = false
) : Parcelable {

    /**
     * Derived from trip on each access and never parcelled; it is null whenever trip is null, as
     * are lastJourney and isReturn.
     */
    val journey: Journey?
        get() = trip?.journey

    val lastJourney: Journey?
        get() = trip?.lastJourney

    val isReturn: Boolean?
        get() = trip?.isReturn

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each optional value starts with
     * an int flag, and a list adds its size after the flag, so a two-item list is read as 1, 2,
     * then two items. The !! on promotion throws if a null string comes back.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readInt(),
        source.readString()!!,
        source.readDouble(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<BasketOptionalItem>().apply {
            repeat(source.readInt()) {
                // Items are written without class information, so each one is read back directly
                // as a BasketOptionalItem.
                add(BasketOptionalItem.CREATOR.createFromParcel(source))
            }
        },
        if (source.readInt() == 0) null else Trip.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else ArrayList<SearchPassengerGroup>().apply {
            repeat(source.readInt()) {
                add(SearchPassengerGroup.CREATOR.createFromParcel(source))
            }
        },
        source.readInt() != 0,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(cost)
        writeInt(ticketCost)
        writeString(promotion)
        writeDouble(totalPaid)
        if (undiscountedCost == null) writeInt(0)
        else {
            writeInt(1)
            // The elvis is required because a var property cannot be smart-cast after the null
            // check.
            writeInt(undiscountedCost ?: 0)
        }
        if (outwardCost == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(outwardCost ?: 0.0)
        }
        if (returnCost == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(returnCost ?: 0.0)
        }
        writeString(origin)
        writeString(destination)
        if (basketOptionalItemList == null) writeInt(0)
        else {
            writeInt(1)
            // An empty list writes 1 then 0, and it reads back as an empty list, not null.
            writeInt(basketOptionalItemList?.size ?: 0)
            basketOptionalItemList?.forEach { it.writeToParcel(dest, flags) }
        }
        if (trip == null) writeInt(0)
        else {
            writeInt(1)
            trip?.writeToParcel(dest, flags)
        }
        if (searchPassengerGroups == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(searchPassengerGroups?.size ?: 0)
            searchPassengerGroups?.forEach { it.writeToParcel(dest, flags) }
        }
        writeInt(if (isInwardSeatmapAvailable) 1 else 0)
        writeInt(if (isOutwardSeatmapAvailable) 1 else 0)
        // Makes the with block return Unit to match the return type of writeToParcel.
        Unit
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasketDetails> = object : Parcelable.Creator<BasketDetails> {
            override fun createFromParcel(source: Parcel): BasketDetails = BasketDetails(source)
            override fun newArray(size: Int): Array<BasketDetails?> = arrayOfNulls(size)
        }
    }
}
