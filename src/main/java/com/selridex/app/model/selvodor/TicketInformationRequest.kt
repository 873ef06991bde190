/*
 * Carries a conversation token, a price id and a ticket type code, all optional strings, which
 * Gson maps to hyphenated JSON keys. Android can pass the object through a Parcel. writeToParcel
 * writes the three fields in declaration order and CREATOR reads them back in that same order, so
 * both must change together.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketInformationRequest(
    @SerializedName("conversation-token")
    val conversationToken: String? = "",

    @SerializedName("price-id")
    val priceId: String? = "",

    @SerializedName("ticket-type-code")
    val ticketTypeCode: String? = ""

): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(conversationToken)
            writeString(priceId)
            writeString(ticketTypeCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketInformationRequest> {
        override fun createFromParcel(parcel: Parcel): TicketInformationRequest {
            // The nullable fields accept a null that readString may return.
            return TicketInformationRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TicketInformationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
