package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.SingleBackendData
import java.io.Serializable

class GoogleWalletResult : SingleBackendData<GoogleWalletData>(), Parcelable, Serializable {

    /**
     * Writes one int and nothing from the inherited backend data, so the parcel carries no
     * payload.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GoogleWalletResult> {
        /**
         * The int is read and discarded to keep the parcel position in step with writeToParcel;
         * the result is always a fresh instance.
         */
        override fun createFromParcel(parcel: Parcel): GoogleWalletResult {
            parcel.readInt()
            return GoogleWalletResult()
        }

        override fun newArray(size: Int): Array<GoogleWalletResult?> = arrayOfNulls(size)
    }
}
