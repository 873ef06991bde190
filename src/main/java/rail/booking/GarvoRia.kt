/*
 * Holds a passenger id, a code, a description and adult and child counts, parsed from JSON by Gson
 * and moved between Android components as a Parcelable. writeToParcel emits the three nullable
 * strings and then the two counts, and GarvoRiaCreator reads them back in that same order. Adding
 * a property means editing both places at matching positions.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GarvoRia(
    @SerializedName("passenger-id")
    val passengerId: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("adults")
    val adults: Int,
    @SerializedName("children")
    val children: Int,
) : Parcelable {
    class GarvoRiaCreator : Parcelable.Creator<GarvoRia> {
        override fun createFromParcel(parcel: Parcel): GarvoRia {
            return GarvoRia(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GarvoRia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable strings need no !! on the way back, because readString returns the null that
     * writeString stored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passengerId)
        out.writeString(code)
        out.writeString(description)
        out.writeInt(adults)
        out.writeInt(children)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GarvoRia> = GarvoRiaCreator()
    }

    override fun toString(): String {
        return "BraroZa(passengerId=$passengerId, code=$code, description=$description, adults=$adults, children=$children)"
    }
}
