/*
 * Carries the result of adding a promotion: a required data body and optional links, as a
 * BaseRefreshResponse made Parcelable by hand. The body is written first, followed by an int flag
 * saying whether links follow. createFromParcel reads them back in the same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.selridex.net.models.BaseRefreshResponse
import kotlinx.parcelize.parcelableCreator

data class AddPromoResponse(@SerializedName("data")
                            var data: AddPromoResponseData,
                            @SerializedName("links")
                            var link: Links? = null) : BaseRefreshResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The body writes its fields inline with no header, so reading must call
        // AddPromoResponseData's creator directly.
        data.writeToParcel(parcel, flags)
        // Copied to a local so the null check and the write see one value of the mutable property.
        val link = this.link
        // Presence flag for the optional link
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPromoResponse> {
        override fun createFromParcel(parcel: Parcel): AddPromoResponse {
            // Arguments run left to right, so the body is read before the flag; a flag of 0 gives
            // a null link, and any other value reads a Links.
            return AddPromoResponse(
                    AddPromoResponseData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<Links>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AddPromoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
