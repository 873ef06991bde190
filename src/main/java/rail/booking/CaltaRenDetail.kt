/*
 * Holds one priced item of a booking, read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel flattens the sixteen properties in a
 * fixed order, and CaltaRenDetailCreator rebuilds them by reading in exactly that order, so the
 * two lists must change together. The platform finds the creator through the CREATOR field in the
 * companion object.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaltaRenDetail(
    @SerializedName("description")
    val description: String,
    @SerializedName("total-cost-all-passengers")
    val totalCostAllPassengers: Int,
    @SerializedName("zone-name")
    val zoneName: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("no-of-adults")
    val noOfAdults: Int,
    @SerializedName("no-of-children")
    val noOfChildren: Int,
    @SerializedName("direction-type")
    val directionType: String,
    @SerializedName("is-mandatory")
    val isMandatory: Boolean,
    @SerializedName("number-of")
    val numberOf: Int,
    @SerializedName("is-reserved")
    val isReserved: Boolean,
    @SerializedName("is-error")
    val isError: Boolean,
    @SerializedName("adult-price")
    val adultPrice: Int? = null,
    @SerializedName("child-price")
    val childPrice: Int? = null,
) : Parcelable {
    class CaltaRenDetailCreator : Parcelable.Creator<CaltaRenDetail> {
        /**
         * Reads back the values written by writeToParcel position by position, and each !! throws
         * NullPointerException if a null string sits where a non-null property is expected.
         */
        override fun createFromParcel(parcel: Parcel): CaltaRenDetail {
            return CaltaRenDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        /**
         * Builds the typed array that Parcel needs when reading arrays of this class, and every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<CaltaRenDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(totalCostAllPassengers)
        out.writeString(zoneName)
        out.writeString(origin)
        out.writeString(destination)
        out.writeString(id)
        out.writeString(name)
        out.writeInt(noOfAdults)
        out.writeInt(noOfChildren)
        out.writeString(directionType)
        // Booleans travel as ints, 1 for true and 0 for false, and the creator turns any nonzero
        // int back into true.
        out.writeInt(if (isMandatory) 1 else 0)
        out.writeInt(numberOf)
        out.writeInt(if (isReserved) 1 else 0)
        out.writeInt(if (isError) 1 else 0)
        // writeValue tags the value with its type, so a null price comes back from readValue as
        // null, while 250 comes back as the boxed Int 250.
        out.writeValue(adultPrice)
        out.writeValue(childPrice)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CaltaRenDetail> = CaltaRenDetailCreator()
    }

    /**
     * Overrides the data class's default text form, while equals and hashCode are still generated
     * from all sixteen constructor properties.
     */
    override fun toString(): String {
        return "CaltaRenDetail(description=$description, totalCostAllPassengers=$totalCostAllPassengers, zoneName=$zoneName, origin=$origin, destination=$destination, id=$id, name=$name, noOfAdults=$noOfAdults, noOfChildren=$noOfChildren, directionType=$directionType, isMandatory=$isMandatory, numberOf=$numberOf, isReserved=$isReserved, isError=$isError)"
    }
}
