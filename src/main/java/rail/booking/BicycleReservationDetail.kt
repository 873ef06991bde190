/*
 * Carries one bike reservation as Gson reads it from the booking JSON, with the hyphenated keys
 * mapped by SerializedName, and passes it between Android components as a Parcelable. Missing
 * counts default to zero and missing texts to null.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A bike space reserved on one leg of a booked journey. */
data class BicycleReservationDetail(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("direction-type")
    val directionType: String? = null,
    @SerializedName("number-of")
    val numberOf: Int = 0,
    @SerializedName("total-cost-all-passengers")
    val totalCost: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order of two strings then two ints must match the read order in createFromParcel;
     * swapping either side moves values into the wrong fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(directionType)
        parcel.writeInt(numberOf)
        parcel.writeInt(totalCost)
    }

    companion object CREATOR : Parcelable.Creator<BicycleReservationDetail> {
        /**
         * Reads positionally in constructor order, mirroring writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): BicycleReservationDetail =
            BicycleReservationDetail(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<BicycleReservationDetail?> = arrayOfNulls(size)
    }
}
