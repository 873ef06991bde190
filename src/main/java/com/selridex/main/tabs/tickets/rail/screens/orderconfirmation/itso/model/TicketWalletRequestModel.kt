/*
 * Carries a booking reference and an instance id, which Gson maps to and from hyphenated JSON
 * keys, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, booking reference first, or the two
 * values swap on read.
 */
package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketWalletRequestModel(
    @SerializedName("booking-reference")
    var bookingReference:String? = null,
    @SerializedName("ipe-instance-id")
    var ipeInstanceId:String? = null

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingReference)
        parcel.writeString(ipeInstanceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketWalletRequestModel> {
        override fun createFromParcel(parcel: Parcel): TicketWalletRequestModel {
            // Reads the strings in the order writeToParcel wrote them; a null written by
            // writeString comes back as null.
            return TicketWalletRequestModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketWalletRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
