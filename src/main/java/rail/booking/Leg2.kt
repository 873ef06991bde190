/*
 * Represents one leg of a journey as parsed from JSON by Gson, and lets it be passed between
 * Android components as a Parcelable. LegCreator rebuilds a Leg2 by reading strings, int-encoded
 * booleans and the reservations list in exactly the order writeToParcel writes them. A mismatch in
 * order or type shifts every later read. Only operatorName may be null, so every other string read
 * ends in !!.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Leg2(
    @SerializedName("leg-id")
    val legId: String,
    @SerializedName("departure-location")
    val departureLocation: String,
    @SerializedName("arrival-location")
    val arrivalLocation: String,
    @SerializedName("is-disrupted")
    val isDisrupted: Boolean,
    @SerializedName("has-bus-replacement")
    val hasBusReplacement: Boolean,
    @SerializedName("departure-time")
    val departureTime: String,
    @SerializedName("departure-station-crs")
    val departureStationCrs: String,
    @SerializedName("arrival-station-crs")
    val arrsivalStationCrs: String,
    @SerializedName("arrival-time")
    val arrivalTime: String,
    @SerializedName("leg-cancelled")
    val legCancelled: Boolean,
    @SerializedName("has-nre-notices")
    val hasNreNotices: Boolean,
    @SerializedName("reservations")
    val reservations: List<String>,
    @SerializedName("operator-name")
    val operatorName: String?,
) : Parcelable {
    class LegCreator : Parcelable.Creator<Leg2> {
        /**
         * For example, isDisrupted true is written as 1 and read back as true, because any nonzero
         * int counts as true.
         */
        override fun createFromParcel(parcel: Parcel): Leg2 {
            return Leg2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Leg2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(legId)
        out.writeString(departureLocation)
        out.writeString(arrivalLocation)
        out.writeInt(if (isDisrupted) 1 else 0)
        out.writeInt(if (hasBusReplacement) 1 else 0)
        out.writeString(departureTime)
        out.writeString(departureStationCrs)
        out.writeString(arrsivalStationCrs)
        out.writeString(arrivalTime)
        out.writeInt(if (legCancelled) 1 else 0)
        out.writeInt(if (hasNreNotices) 1 else 0)
        // writeStringList stores the size and then each string, and createStringArrayList rebuilds
        // an ArrayList from them, so an empty list comes back empty. The !! in the creator only
        // fails if a null list marker was read.
        out.writeStringList(reservations)
        out.writeString(operatorName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Leg2> = LegCreator()
    }

    override fun toString(): String {
        return "Leg(legId=$legId, departureLocation=$departureLocation, arrivalLocation=$arrivalLocation, isDisrupted=$isDisrupted, hasBusReplacement=$hasBusReplacement, departureTime=$departureTime, departureStationCrs=$departureStationCrs, arrsivalStationCrs=$arrsivalStationCrs, arrivalTime=$arrivalTime, legCancelled=$legCancelled, hasNreNotices=$hasNreNotices, reservations=$reservations, operatorName=$operatorName)"
    }
}
