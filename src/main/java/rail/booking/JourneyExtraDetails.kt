/*
 * Holds two lists of extras for one journey direction and parcels each list as a length prefix
 * followed by its elements. writeToParcel and the Parcel constructor both handle caltaRenDetails
 * first and bicycleReservationDetails second. The count written before each list is what tells the
 * reader where the first list ends. Equality and hashing compare the lists element by element, in
 * order.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JourneyExtraDetails (@SerializedName("plus-bus-dtls") val caltaRenDetails: MutableList<CaltaRenDetail>,
                           @SerializedName("bicycle-reservation-dtls") val bicycleReservationDetails: MutableList<BicycleReservationDetail>): Parcelable {

    companion object CREATOR : Parcelable.Creator<JourneyExtraDetails> {
        override fun createFromParcel(parcel: Parcel): JourneyExtraDetails {
            return JourneyExtraDetails(parcel)
        }

        override fun newArray(size: Int): Array<JourneyExtraDetails?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            mutableListOf<CaltaRenDetail>().apply {
                // For example, counts 2 and 0 give two CaltaRenDetail entries and an empty bicycle
                // list. A count of 0 here goes straight on to reading the bicycle count.
                val size = parcel.readInt()
                repeat(size) {
                    add(CaltaRenDetail.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<BicycleReservationDetail>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(BicycleReservationDetail.CREATOR.createFromParcel(parcel))
                }
            }
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each size is written just before its elements, mirroring the reads. An empty list writes
     * only its 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(caltaRenDetails.size)
        caltaRenDetails.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(bicycleReservationDetails.size)
        bicycleReservationDetails.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyExtraDetails) return false

        // List equality requires the same length and equal elements at each index.
        if (caltaRenDetails != other.caltaRenDetails) return false
        if (bicycleReservationDetails != other.bicycleReservationDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caltaRenDetails.hashCode()
        result = 31 * result + bicycleReservationDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyExtraDetails(caltaRenDetails=$caltaRenDetails, bicycleReservationDetails=$bicycleReservationDetails)"
    }


}
