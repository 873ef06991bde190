/*
 * Wraps a single passenger type string, which Gson serializes under "passenger-type". It is
 * parceled as that one string, which PassengerCreator reads back.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Passenger2(@Expose @SerializedName("passenger-type")
                 private val passengerType: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode depend only on passengerType, so two passengers with the same type
     * behave as the same key in sets and maps. The hash is just that string's hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passenger2) return false

        if (passengerType != other.passengerType) return false

        return true
    }

    override fun hashCode(): Int {
        return passengerType.hashCode()
    }

    override fun toString(): String {
        return "PassengerRavelin(passengerType=$passengerType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passengerType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Passenger2> = PassengerCreator()
    }

    class PassengerCreator : Parcelable.Creator<Passenger2> {
        override fun createFromParcel(parcel: Parcel): Passenger2 {
            return Passenger2(parcel.readString())
        }

        override fun newArray(size: Int): Array<Passenger2?> {
            return arrayOfNulls(size)
        }
    }
}
