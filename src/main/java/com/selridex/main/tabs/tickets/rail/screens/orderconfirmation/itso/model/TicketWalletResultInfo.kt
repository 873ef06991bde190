/*
 * Holds the order status that Gson reads from the "order-status" key, alongside whatever
 * BaseRefreshResponse carries, and makes the object Parcelable. Only this boolean is written to a
 * parcel.
 */
package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class TicketWalletResultInfo(
    @SerializedName("order-status")
    var isOrderStatus:Boolean=false,
) : BaseRefreshResponse(), Parcelable
{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean field here, so the flag travels as 1 or 0 and createFromParcel
        // treats any non-zero int as true.
        parcel.writeInt(if (isOrderStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketWalletResultInfo> {
        override fun createFromParcel(parcel: Parcel): TicketWalletResultInfo {
            return TicketWalletResultInfo(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TicketWalletResultInfo?> {
            return arrayOfNulls(size)
        }
    }

}
