/*
 * Holds a nullable conversation token and a non-null price id, which Gson maps under
 * conversation-token and Price-ID. The object goes through a Parcel as two strings in that order.
 * @JvmOverloads lets Java callers build it with zero, one or two arguments.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TicketSelected @JvmOverloads constructor(
    @SerializedName("conversation-token")
    var conversationToken: String? = null,
    @SerializedName("Price-ID")
    var priceId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(conversationToken)
            writeString(priceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketSelected> {
            override fun createFromParcel(parcel: Parcel): TicketSelected {
                return TicketSelected(
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TicketSelected?> {
                return arrayOfNulls(size)
            }
        }
    }
}
