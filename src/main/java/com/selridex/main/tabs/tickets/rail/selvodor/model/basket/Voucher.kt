package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field, amount included, is an optional string, so a missing JSON key reads back as null
 * rather than a default.
 */
data class Voucher(
        @a_2
        @c_2("type")
        val type: String? = null,
        @a_2
        @c_2("number")
        val number: String? = null,
        @a_2
        @c_2("validation-code")
        val validationCode: String? = null,
        @a_2
        @c_2("amount")
        val amount: String? = null,
        @a_2
        @c_2("posting-date-time")
        val postingDateTime: String? = null,
        @a_2
        @c_2("receipt-number")
        val receiptNumber: String? = null
) : Parcelable {

    /**
     * The six strings are written in constructor order and read back positionally by Creator; the
     * two sides must be changed together.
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
