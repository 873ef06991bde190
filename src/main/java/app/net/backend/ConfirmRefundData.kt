/*
 * Holds a refund confirmation result with two nullable flags, success and automatic, and makes it
 * parcelable. Each flag takes one or two ints, so the parcel is variable length. The creator must
 * read each presence marker before it decides whether a value int follows.
 */
package app.net.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmRefundData(@SerializedName(value = "success") val isSuccessful: Boolean? = null,
                             @SerializedName(value = "automatic") val automatic: Boolean? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For each flag, 0 means null. Otherwise 1 is followed by the value as 1 or 0. For
        // example, success=false and automatic=null write the ints 1, 0, 0.
        if (isSuccessful == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isSuccessful) 1 else 0)
        }
        if (automatic == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (automatic) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmRefundData> = ConfirmRefundDataCreator()
    }

    class ConfirmRefundDataCreator : Parcelable.Creator<ConfirmRefundData> {
        override fun createFromParcel(input: Parcel): ConfirmRefundData {
            // Kotlin evaluates the arguments in order. The second readInt of each pair runs only
            // when its presence int is nonzero, which follows the layout written above.
            return ConfirmRefundData(
                    isSuccessful = if (input.readInt() == 0) null else input.readInt() != 0,
                    automatic = if (input.readInt() == 0) null else input.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ConfirmRefundData?> {
            return arrayOfNulls(size)
        }
    }
}
