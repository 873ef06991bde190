/*
 * Holds the timetable summary of one journey: the direction, departure and arrival times as
 * strings, and the count of changes and the duration as Ints. It parcels the three strings and
 * then the two ints. JourneyDetail writes and reads it as the first item of its own parcel, so
 * this layout decides where JourneyDetail's leg count begins.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The times stay strings as received. No parsing happens here, and nothing checks that arrival
 * follows departure.
 */
class JourneyTimeTableList (@SerializedName("journey-direction") val journeyDirection: String,
                            @SerializedName("departure-time") val departureTime: String,
                            @SerializedName("arrival-time") val arrivalTime: String,
                            @SerializedName("no-of-changes") val noOfChanges: Int,
                            @SerializedName("duration") val duration: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<JourneyTimeTableList> {
        override fun createFromParcel(parcel: Parcel): JourneyTimeTableList {
            return JourneyTimeTableList(parcel)
        }

        override fun newArray(size: Int): Array<JourneyTimeTableList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Three readString calls followed by two readInt calls, mirroring writeToParcel. A null string
     * throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order also requires the same change in the Parcel constructor, or every field
     * read after the change lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeyDirection)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        parcel.writeInt(noOfChanges)
        parcel.writeInt(duration)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyTimeTableList) return false

        if (journeyDirection != other.journeyDirection) return false
        if (departureTime != other.departureTime) return false
        if (arrivalTime != other.arrivalTime) return false
        if (noOfChanges != other.noOfChanges) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Folds the five properties with 31 in declaration order, the same set that equals compares.
     */
    override fun hashCode(): Int {
        var result = journeyDirection.hashCode()
        result = 31 * result + departureTime.hashCode()
        result = 31 * result + arrivalTime.hashCode()
        result = 31 * result + noOfChanges.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyTimeTableList(journeyDirection=$journeyDirection, departureTime=$departureTime, arrivalTime=$arrivalTime, noOfChanges=$noOfChanges, duration=$duration)"
    }
}
