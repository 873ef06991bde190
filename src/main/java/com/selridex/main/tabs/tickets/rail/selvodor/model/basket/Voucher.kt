/*
 * Holds voucher details from JSON, all as nullable strings, and passes them through a Parcel as
 * six strings written and read in the same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Voucher(
        @Expose
        @SerializedName("type")
        val type: String? = null,
        @Expose
        @SerializedName("number")
        val number: String? = null,
        @Expose
        @SerializedName("validation-code")
        val validationCode: String? = null,
        @Expose
        @SerializedName("amount")
        val amount: String? = null,
        @Expose
        @SerializedName("posting-date-time")
        val postingDateTime: String? = null,
        @Expose
        @SerializedName("receipt-number")
        val receiptNumber: String? = null
) : Parcelable {

    /**
     * Each field is written as a plain string, so a null survives the round trip without a
     * separate flag. A new field must take the same position here and in Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(number)
        parcel.writeString(validationCode)
        parcel.writeString(amount)
        parcel.writeString(postingDateTime)
        parcel.writeString(receiptNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // The positional arguments map the read order onto the constructor order.
            return Voucher(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }
}
