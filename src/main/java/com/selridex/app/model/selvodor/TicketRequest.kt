/*
 * Pairs an optional outward ticket with an optional return ticket, which Gson maps under the JSON
 * keys outward and return. Android can pass the pair through a Parcel. Each ticket is written as
 * an int flag and then, only when it is non-null, its own fields. createFromParcel reads each flag
 * and ticket in the same outward-then-return order.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TicketRequest(
    @SerializedName("outward")
    var outwardTicket: TicketSelected?,
    @SerializedName("return")
    var returnTicket: TicketSelected?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each ticket is preceded by a presence flag: 0 for null, 1 when written
        val outwardTicket = outwardTicket
        if (outwardTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outwardTicket.writeToParcel(parcel, flags)
        }
        val returnTicket = returnTicket
        if (returnTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnTicket.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketRequest> {
            override fun createFromParcel(parcel: Parcel): TicketRequest {
                // Arguments are evaluated left to right, so the outward flag and ticket are read
                // before the return flag. Any non-zero flag, not just 1, is read as a present
                // ticket.
                return TicketRequest(
                    if (parcel.readInt() == 0) null else TicketSelected.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) TicketSelected.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<TicketRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
