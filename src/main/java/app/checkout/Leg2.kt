/*
 * Describes one leg of a journey: departure and arrival codes and times, carrier, seat reservation
 * and transport type. Gson serializes it under hyphenated JSON keys, and Android carries it across
 * components as a Parcelable. writeToParcel and LegCreator.createFromParcel must stay in step
 * field by field. Strings go through writeString/readString, the two optional times carry a
 * presence flag, and the boolean travels as an int. Route2 writes a list of these one after
 * another and reads them back through CREATOR.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Leg2(
        @Expose @SerializedName("arrival-country-code") private val arrivalCountryCode: String,
        @Expose @SerializedName("arrival-port-code") private val arrivalPortCode: String,
        @Expose @SerializedName("arrival-time") private val arrivalTime: Int? = null,
        @Expose @SerializedName("carrier-name") private val carrierName: String? = null,
        @Expose @SerializedName("departure-country-code") private val departureCountryCode: String,
        @Expose @SerializedName("departure-port-code") private val departurePortCode: String,
        @Expose @SerializedName("departure-time") private val departureTime: Int?=null,
        @Expose @SerializedName("leg-id") private val legId: String,
        @Expose @SerializedName("seat-reservation") private val seatReservation: Boolean,
        @Expose @SerializedName("transportation-type") private val transportationType: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Leg2> = LegCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten fields; the nullable times and the carrier name count as equal when both
     * are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Leg2) return false

        if (arrivalCountryCode != other.arrivalCountryCode) return false
        if (arrivalPortCode != other.arrivalPortCode) return false
        if (arrivalTime != other.arrivalTime) return false
        if (carrierName != other.carrierName) return false
        if (departureCountryCode != other.departureCountryCode) return false
        if (departurePortCode != other.departurePortCode) return false
        if (departureTime != other.departureTime) return false
        if (legId != other.legId) return false
        if (seatReservation != other.seatReservation) return false
        if (transportationType != other.transportationType) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the multiply-by-31 step, so legs that are
     * equal by equals get the same hash. A null field adds 0, and seatReservation adds 1 for true
     * and 0 for false.
     */
    override fun hashCode(): Int {
        var result = arrivalCountryCode.hashCode()
        result = 31 * result + arrivalPortCode.hashCode()
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (carrierName?.hashCode() ?: 0)
        result = 31 * result + departureCountryCode.hashCode()
        result = 31 * result + departurePortCode.hashCode()
        result = 31 * result + (departureTime?.hashCode() ?: 0)
        result = 31 * result + legId.hashCode()
        result = 31 * result + (if (seatReservation) 1 else 0)
        result = 31 * result + transportationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegRavelin(arrivalCountryCode=$arrivalCountryCode, arrivalPortCode=$arrivalPortCode, arrivalTime=$arrivalTime, carrierName=$carrierName, departureCountryCode=$departureCountryCode, departurePortCode=$departurePortCode, departureTime=$departureTime, legId=$legId, seatReservation=$seatReservation, transportationType=$transportationType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(arrivalCountryCode)
        out.writeString(arrivalPortCode)
        // A missing time is written as a single 0, and a present one as 1 followed by the value,
        // so a departure time of 900 becomes the ints 1, 900. The flag keeps a null apart from a
        // stored time of 0.
        if (arrivalTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arrivalTime)
        }
        // writeString accepts null, so a missing carrier name round-trips as null without a
        // separate flag.
        out.writeString(carrierName)
        out.writeString(departureCountryCode)
        out.writeString(departurePortCode)
        if (departureTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(departureTime)
        }
        out.writeString(legId)
        // true is stored as 1 and false as 0; the reader treats any non-zero value as true.
        out.writeInt((if (seatReservation) 1 else 0).toInt())
        out.writeString(transportationType)
    }

    class LegCreator : Parcelable.Creator<Leg2> {
        override fun createFromParcel(parcel: Parcel): Leg2 {
            // Arguments are read in exactly the order writeToParcel wrote them. For each optional
            // time the flag int is read first, and the value int is read only when the flag is
            // non-zero.
            return Leg2(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Leg2?> {
            return arrayOfNulls(size)
        }
    }
}
