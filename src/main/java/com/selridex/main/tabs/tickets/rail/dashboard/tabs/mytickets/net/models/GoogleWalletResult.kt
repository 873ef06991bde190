package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.SingleBackendData
import java.io.Serializable

class GoogleWalletResult : SingleBackendData<GoogleWalletData>(), Parcelable, Serializable {

    /**
     * Writes one int, then the inherited backend data: the wallet data, message, success flag
     * and both status codes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeParcelable(data, flags)
        parcel.writeString(message)
        parcel.writeValue(success)
        parcel.writeValue(statusCodeApi)
        parcel.writeInt(statusCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GoogleWalletResult> {
        /**
         * The int is read and discarded to keep the parcel position in step with writeToParcel;
         * the backend data is then read back in the order it was written.
         */
        override fun createFromParcel(parcel: Parcel): GoogleWalletResult {
            parcel.readInt()
            return GoogleWalletResult().apply {
                data = parcel.readParcelable(GoogleWalletData::class.java.classLoader)
                message = parcel.readString()
                success = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                statusCodeApi = parcel.readValue(Int::class.java.classLoader) as Int?
                statusCode = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<GoogleWalletResult?> = arrayOfNulls(size)
    }
}
