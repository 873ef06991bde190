/*
 * Wraps a single JourneyReservationStatusOfTrip so that the JSON object under
 * journey-reservation-status-of-trip maps onto it. It parcels by delegating entirely to that
 * nested object, so the parcel holds only the nested object's two strings, with no marker of its
 * own.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JourneyReservationStatus (@SerializedName("journey-reservation-status-of-trip") val journeyReservationStatusOfTrip: JourneyReservationStatusOfTrip) : Parcelable {

    companion object CREATOR : Parcelable.Creator<JourneyReservationStatus> {
        override fun createFromParcel(parcel: Parcel): JourneyReservationStatus {
            return JourneyReservationStatus(parcel)
        }

        override fun newArray(size: Int): Array<JourneyReservationStatus?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the nested object directly from the current parcel position, matching writeToParcel,
     * which writes nothing before it.
     */
    private constructor(parcel: Parcel) : this(
            JourneyReservationStatusOfTrip.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        journeyReservationStatusOfTrip.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyReservationStatus) return false

        if (journeyReservationStatusOfTrip != other.journeyReservationStatusOfTrip) return false

        return true
    }

    /**
     * Returns the nested hash unchanged. A wrapper and its contents therefore hash alike, yet they
     * are never equal, because equals requires a JourneyReservationStatus.
     */
    override fun hashCode(): Int {
        return journeyReservationStatusOfTrip.hashCode()
    }

    override fun toString(): String {
        return "JourneyReservationStatus(journeyReservationStatusOfTrip=$journeyReservationStatusOfTrip)"
    }


}
