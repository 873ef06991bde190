/*
 * Holds one fare that can be offered as an upgrade, read from JSON through its Gson field names
 * and passed between Android components as a Parcelable. The display properties derive their
 * strings from the raw fields on each read. writeToParcel and CREATOR must agree on the field
 * order: departure time, a presence flag plus pence, the total flag as an int, service id, then
 * fare id. Adding or reordering a field in one without the other corrupts every field read after
 * it.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable
import app.util2.DateUtils2
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice

open class UpgradeableFare(
        @SerializedName("departure-time")
        open val departureTime: String?,
        @SerializedName("to-pay-pence")
        val toPayPence: Int?,
        @SerializedName("is-total-to-pay")
        val isTotalToPay: Boolean,
        @SerializedName("service-id")
        val serviceId: String,
        @SerializedName("fare-id")
        val fareId: String
) : Parcelable {


    /**
     * Recomputed on every access and null when departureTime is null, so the London-time
     * conversion runs each time the UI reads it.
     */
    val formattedDate: String?
        get() = departureTime?.let { DateUtils2.convertToLondonTime(it, DateUtils2.weekdayCommaDate) }

    /**
     * Null when toPayPence is null; formatting is delegated to the Int extension from the basket
     * model.
     */
    val displayPrice: String?
        get() = toPayPence?.formatPrice()

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(departureTime)
        // presence flag followed by the value
        if (toPayPence == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(toPayPence)
        }
        // Booleans are written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        writeInt(if (isTotalToPay) 1 else 0)
        writeString(serviceId)
        writeString(fareId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeableFare> = object : Parcelable.Creator<UpgradeableFare> {

            override fun createFromParcel(parcel: Parcel): UpgradeableFare {
                // Arguments read the parcel in write order. For the price, a flag of 0 yields null
                // without consuming a second int, and a flag of 1 is followed by the pence value.
                // The two ids use !!, so a null string at those positions throws.
                return UpgradeableFare(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UpgradeableFare?> {
                return arrayOfNulls(size)
            }
        }
    }

}
