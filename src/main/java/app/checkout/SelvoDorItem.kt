package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A voucher used towards a checkout: its pin, its barcode and the amount taken from it, written
 * with two decimals.
 */
data class SelvoDorItem(
        @Expose @SerializedName("pin") private val pin: String?,
        @Expose @SerializedName("barcode") private val barcode: String?,
        @Expose @SerializedName("price") private val price: String?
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
            override fun createFromParcel(parcel: Parcel): SelvoDorItem =
                    SelvoDorItem(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<SelvoDorItem?> = arrayOfNulls(size)
        }
    }
}
