/*
 * Holds a reservation response with optional info and basket messages, filled by Gson from "info"
 * and "basket-messages" and passed between screens as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.google.gson.annotations.SerializedName

class MakeReservationData(
        @SerializedName("info") var info: MakeReservationInfo?,
        @SerializedName("basket-messages") var basketMessages: BasketMessages?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.info, flags)
        // A 0 or 1 marker comes before the messages so that a null can be restored; the messages'
        // own fields are written inline, not as a nested Parcelable.
        if (this.basketMessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.basketMessages!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MakeReservationData> {
        override fun createFromParcel(parcel: Parcel): MakeReservationData {
            // Arguments are evaluated left to right, so info is read before the marker, which
            // matches the write order.
            return MakeReservationData(
                    parcel.readParcelable(MakeReservationData::class.java.classLoader),
                    if (parcel.readInt() == 0) null else BasketMessages.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MakeReservationData?> {
            return arrayOfNulls(size)
        }
    }
}
