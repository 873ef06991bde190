/*
 * Holds the reservation status text for the outward and return directions and parcels them as two
 * strings, outward first. equals and hashCode use both strings.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key return maps to the property return1 through the annotation.
 */
class JourneyReservationStatusOfTrip (@SerializedName("outward") val outward: String,
                                      @SerializedName("return") val return1: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<JourneyReservationStatusOfTrip> {
        override fun createFromParcel(parcel: Parcel): JourneyReservationStatusOfTrip {
            return JourneyReservationStatusOfTrip(parcel)
        }

        override fun newArray(size: Int): Array<JourneyReservationStatusOfTrip?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both strings must be non-null in the parcel, because a null read throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outward)
        parcel.writeString(return1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyReservationStatusOfTrip) return false

        if (outward != other.outward) return false
        if (return1 != other.return1) return false

        return true
    }

    /**
     * With outward "A" and return1 "B", their String hash codes 65 and 66 give 31*65 + 66 = 2081.
     */
    override fun hashCode(): Int {
        var result = outward.hashCode()
        result = 31 * result + return1.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyReservationStatusOfTrip(outward=$outward, return1=$return1)"
    }
}
