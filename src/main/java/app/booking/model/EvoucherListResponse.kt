/*
 * A Gson model whose vouchers each hold two Price values and are made Parcelable by hand.
 * writeToParcel and createFromParcel must keep the same order: four strings, price, balance, two
 * more strings, then isSelected as an int. Because every Evoucher parameter has a default, Kotlin
 * adds a no-argument constructor, so Gson keeps price and balance at Price() when their keys are
 * absent.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The customer's e-vouchers: each with its code, value left, expiry and whether it is chosen for this basket. */
class EvoucherListResponse(
    @SerializedName("data")
    val data: ArrayList<Evoucher>? = null,
) : BaseRefreshResponse() {

    data class Price(
        @SerializedName("amount")
        val amount: Double = 0.0,
        @SerializedName("currency")
        val currency: String? = null,
    ) : Parcelable {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeString(currency)
        }

        /**
         * Naming the companion CREATOR gives Price a static CREATOR field, which the Parcelable
         * machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price = Price(parcel.readDouble(), parcel.readString())
            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }
    }

    data class Evoucher(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("pin")
        val pin: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("price")
        val price: Price = Price(),
        @SerializedName("balance")
        val balance: Price = Price(),
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("expiry-date")
        val expiryDate: String? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(code)
            parcel.writeString(pin)
            parcel.writeString(description)
            // Each Price is written inline with no type marker, so it must be read back with
            // Price.createFromParcel directly, not readParcelable.
            price.writeToParcel(parcel, flags)
            balance.writeToParcel(parcel, flags)
            parcel.writeString(status)
            parcel.writeString(expiryDate)
            // The Boolean is stored as 1 or 0 and read back by comparing with 1.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Evoucher> {
            /**
             * The arguments follow the write order exactly; swapping two readString calls would
             * silently swap fields, for example code with pin, because all four are strings.
             */
            override fun createFromParcel(parcel: Parcel): Evoucher = Evoucher(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                Price.createFromParcel(parcel), Price.createFromParcel(parcel), parcel.readString(),
                parcel.readString(), parcel.readInt() == 1,
            )

            override fun newArray(size: Int): Array<Evoucher?> = arrayOfNulls(size)
        }
    }
}
