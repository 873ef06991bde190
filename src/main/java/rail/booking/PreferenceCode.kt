/*
 * Pairs a preference code with its value, read from JSON under pref-code and pref-value and
 * carried between Android components as a Parcelable. Both default to null, so PreferenceCode() is
 * a valid empty instance. The two strings are written and read back in the same order, nulls
 * included.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferenceCode(
    @SerializedName("pref-code")
    val prefCode: String? = null,
    @SerializedName("pref-value")
    val prefValue: String? = null,
) : Parcelable {
    class PreferenceCodeCreator : Parcelable.Creator<PreferenceCode> {
        override fun createFromParcel(parcel: Parcel): PreferenceCode {
            return PreferenceCode(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreferenceCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prefCode)
        out.writeString(prefValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreferenceCode> = PreferenceCodeCreator()
    }

    override fun toString(): String {
        return "PreferenceCode(prefCode=$prefCode, prefValue=$prefValue)"
    }
}
