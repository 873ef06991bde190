/*
 * Makes a SingleBackendData of SelvoDor parcelable and serializable. Writing puts only the int 1
 * into the parcel, and reading consumes that int and builds a new instance, so no SelvoDor data
 * travels through the parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.net.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.net.models.SingleBackendData
import java.io.Serializable

class SelvoDorResult : SingleBackendData<SelvoDor>(), Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelvoDorResult> = object : Parcelable.Creator<SelvoDorResult> {
            override fun createFromParcel(parcel: Parcel): SelvoDorResult {
                // The int must be read so the parcel position stays matched with the single
                // writeInt in writeToParcel.
                parcel.readInt()
                return SelvoDorResult()
            }

            override fun newArray(size: Int): Array<SelvoDorResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
