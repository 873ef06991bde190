/*
 * Carries a station's code and name, read from JSON under the crs-code and station-name keys and
 * sent between Android components as a Parcelable. Both properties are nullable, so writeString
 * and readString carry a null through unchanged, and the creator reads them in the order
 * writeToParcel writes them.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//Plus Bus Station details
data class CaltaRenStation(
    @SerializedName("crs-code")
    val crsCode: String?, //Station CRS code
    @SerializedName("station-name")
    val stationName: String?, //Station name
) : Parcelable {
    class CaltaRenStationCreator : Parcelable.Creator<CaltaRenStation> {
        override fun createFromParcel(parcel: Parcel): CaltaRenStation {
            return CaltaRenStation(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CaltaRenStation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(crsCode)
        out.writeString(stationName)
    }

    companion object {
        /**
         * This is the static field the platform looks up by name to rebuild instances from a
         * parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<CaltaRenStation> = CaltaRenStationCreator()
    }

    override fun toString(): String {
        return "CaltaRenStation(crsCode=$crsCode, stationName=$stationName)"
    }
}
