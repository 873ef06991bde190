/*
 * Pairs the extras for the outward and return directions, each a JourneyExtraDetails, and parcels
 * them as two consecutive nested records with outward first. The parcel holds no field names, so
 * only position tells the two apart. Swapping the reads in the Parcel constructor would silently
 * swap the directions.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JourneyExtra (@SerializedName("outward-journey-extra") val outwardJourneyExtra: JourneyExtraDetails,
                    @SerializedName("return-journey-extra") val returnJourneyExtra: JourneyExtraDetails): Parcelable {
    companion object CREATOR : Parcelable.Creator<JourneyExtra> {
        override fun createFromParcel(parcel: Parcel): JourneyExtra {
            return JourneyExtra(parcel)
        }

        override fun newArray(size: Int): Array<JourneyExtra?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both reads use the same CREATOR, and the first record read becomes outwardJourneyExtra.
     */
    private constructor(parcel: Parcel) : this(
            JourneyExtraDetails.CREATOR.createFromParcel(parcel),
            JourneyExtraDetails.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        outwardJourneyExtra.writeToParcel(parcel, flags)
        returnJourneyExtra.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyExtra) return false

        if (outwardJourneyExtra != other.outwardJourneyExtra) return false
        if (returnJourneyExtra != other.returnJourneyExtra) return false

        return true
    }

    /**
     * With the halves hashing to h1 and h2, the result is 31*h1 + h2, so swapping outward and
     * return generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = outwardJourneyExtra.hashCode()
        result = 31 * result + returnJourneyExtra.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyExtra(outwardJourneyExtra=$outwardJourneyExtra, returnJourneyExtra=$returnJourneyExtra)"
    }
}
