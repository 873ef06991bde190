/*
 * Wraps three nullable strings, stored in JSON under the keys pin, barcode and price, and sends
 * them through Parcels. writeToParcel and createFromParcel handle them in the same order, so they
 * must change together.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * A voucher used towards a checkout: its pin, its barcode and the amount taken from it, written
 * with two decimals.
 */
data class SelvoDorItem(
        @a_2 @c_2("pin") private val pin: String?,
        @a_2 @c_2("barcode") private val barcode: String?,
        @a_2 @c_2("price") private val price: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
        parcel.writeString(barcode)
        parcel.writeString(price)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelvoDorItem> {
            // Reads pin, barcode and price in the order writeToParcel wrote them. A null that was
            // written reads back as null.
            override fun createFromParcel(parcel: Parcel): SelvoDorItem =
                    SelvoDorItem(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<SelvoDorItem?> = arrayOfNulls(size)
        }
    }
}
