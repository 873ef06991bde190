/*
 * Describes one ticket on a journey as Gson maps it from hyphenated JSON keys, with every field
 * nullable, and writes it to a Parcel by hand. writeToParcel and createFromParcel must handle the
 * fields in the same order. Strings go straight through, while each nullable Int, the Boolean and
 * the nested timetable come after a 0/1 presence flag. Adding or reordering a field means changing
 * both methods together, or every later field is read from the wrong position.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JourneyDetailTicket(
    @SerializedName("ticket-type")
    val ticketType: String? = null,
    @SerializedName("base-ticket-cost")
    val baseTicketCost: Int? = null,
    @SerializedName("ticket-cost")
    val ticketCost: Int? = null,
    @SerializedName("journey-type")
    val journeyType: String? = null,
    @SerializedName("class-type")
    val classType: String? = null,
    @SerializedName("route-description")
    val routeDescription: String? = null,
    @SerializedName("ticket-code")
    val ticketCode: String? = null,
    @SerializedName("ticket-portion")
    val ticketPortion: String? = null,
    @SerializedName("journey-time-table-list")
    val journeyTimeTableList: JourneyTimeTableListTicket? = null,
    @SerializedName("outward-fare-expiration-date")
    val outwardFareExpirationDate: String? = null,
    @SerializedName("return-fare-expiration-date")
    val returnFareExpirationDate: String? = null,
    @SerializedName("discount-percent")
    val discountPercentage: Int? = null,
    @SerializedName("is-promo-applied")
    val isPromoApplied: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketType)
        // A plain writeInt can't carry null, so 0 marks a missing value, and 1 is followed by the
        // value itself. For example, a cost of 1500 is written as 1, then 1500.
        if (baseTicketCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseTicketCost)
        }
        if (ticketCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketCost)
        }
        parcel.writeString(journeyType)
        parcel.writeString(classType)
        parcel.writeString(routeDescription)
        parcel.writeString(ticketCode)
        parcel.writeString(ticketPortion)
        if (journeyTimeTableList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested timetable writes its own fields inline after the flag. The reader
            // rebuilds it with its parcelize creator, which must read them in this same layout.
            journeyTimeTableList.writeToParcel(parcel, flags)
        }
        parcel.writeString(outwardFareExpirationDate)
        parcel.writeString(returnFareExpirationDate)
        if (discountPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercentage)
        }
        // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false, so true,
        // false and null all survive the round trip.
        if (isPromoApplied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPromoApplied) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<JourneyDetailTicket> {
        /**
         * Constructor arguments are positional, so each read here must line up with the matching
         * write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): JourneyDetailTicket = JourneyDetailTicket(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<JourneyTimeTableListTicket>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero value reads as true, which matches the 1 written for true.
                parcel.readInt() != 0
            }
        )

        override fun newArray(size: Int): Array<JourneyDetailTicket?> = arrayOfNulls(size)
    }
}
