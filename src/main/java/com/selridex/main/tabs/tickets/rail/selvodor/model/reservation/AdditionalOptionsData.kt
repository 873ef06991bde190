/*
 * Wraps an AdditionalOptionsResponse, found under the JSON key data, as a BaseRefreshResponse, and
 * puts only that inner body into a parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.selridex.net.models.BaseRefreshResponse
import kotlinx.parcelize.parcelableCreator

data class AdditionalOptionsData(@SerializedName("data")
                                 val data: AdditionalOptionsResponse): BaseRefreshResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing is fully delegated, so the parcel holds just the inner response's fields with no
        // header of its own.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalOptionsData> {
        override fun createFromParcel(parcel: Parcel): AdditionalOptionsData {
            // parcelableCreator gets the Creator of AdditionalOptionsResponse, which reads those
            // inline fields back, mirroring writeToParcel.
            return AdditionalOptionsData(parcelableCreator<AdditionalOptionsResponse>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AdditionalOptionsData?> {
            return arrayOfNulls(size)
        }
    }
}
