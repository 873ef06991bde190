/*
 * Wraps one refundable flag that Gson serializes under its SerializedName key and that travels in
 * a Parcel as a single int.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomRavelin(
    @Expose
    @SerializedName("refundable")
    private val refundable: Boolean) : Parcelable {

    /**
     * Writes 1 or 0; createFromParcel treats any nonzero int as true, so only this int's position
     * matters to a containing parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (refundable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomRavelin> {
            override fun createFromParcel(parcel: Parcel): CustomRavelin {
                return CustomRavelin(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CustomRavelin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
