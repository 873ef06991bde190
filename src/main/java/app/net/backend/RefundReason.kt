/*
 * Holds one refund reason read from JSON and parcels it as three strings in the order id,
 * description, isManualRefund. The creator reads them back in that order. isManualRefund is kept
 * as a String, so it is copied exactly as received.
 */
package app.net.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundReason(@SerializedName(value = "id") val id: String,
                        @SerializedName(value = "description") val description: String,
                        @SerializedName(value = "is-manual-refund") val isManualRefund: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(description)
        out.writeString(isManualRefund)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundReason> = RefundReasonCreator()
    }

    class RefundReasonCreator : Parcelable.Creator<RefundReason> {
        override fun createFromParcel(input: Parcel): RefundReason {
            // The argument order must match writeToParcel, because the reads are positional.
            return RefundReason(
                    id = input.readString(),
                    description = input.readString(),
                    isManualRefund = input.readString())
        }

        override fun newArray(size: Int): Array<RefundReason?> {
            return arrayOfNulls(size)
        }
    }
}
