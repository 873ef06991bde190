/*
 * Carries one seat of a reservation leg through a Parcel, and is used inline by ReservationData's
 * seat list. writeToParcel writes eight values in a fixed order, with presence flags for the
 * nullable Boolean and for the nullable list of nullable PreferenceCode entries. SeatPlaceCreator
 * reads them back in the same order and delegates list elements to PreferenceCode.CREATOR. equals,
 * hashCode and toString all cover the same eight values, private ones included.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so SeatPlace() builds a seat with no values set.
 */
class SeatPlace(
        @SerializedName("coach")
        val coach: String? = null,
        @SerializedName("is-counted-place")
        private val isCountedPlace: Boolean? = null,
        @SerializedName("number")
        val number: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("passenger-code")
        private val passengerCode: String? = null,
        @SerializedName("passenger-name")
        private val passengerName: String? = null,
        @SerializedName("preference-code")
        private val preferenceCode: List<PreferenceCode?>? = null,
        @SerializedName("preference-matched-status")
        private val preferenceMatchedStatus: String? = null
): Parcelable {
    /**
     * Compares all eight values, private ones included. The preferenceCode list is compared
     * element by element through PreferenceCode.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatPlace) return false

        if (coach != other.coach) return false
        if (isCountedPlace != other.isCountedPlace) return false
        if (number != other.number) return false
        if (type != other.type) return false
        if (passengerCode != other.passengerCode) return false
        if (passengerName != other.passengerName) return false
        if (preferenceCode != other.preferenceCode) return false
        if (preferenceMatchedStatus != other.preferenceMatchedStatus) return false

        return true
    }

    /**
     * Uses the same eight values as equals with multiplier 31, counting a null as 0, so equal
     * seats hash alike.
     */
    override fun hashCode(): Int {
        var result = coach?.hashCode() ?: 0
        result = 31 * result + (isCountedPlace?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (passengerCode?.hashCode() ?: 0)
        result = 31 * result + (passengerName?.hashCode() ?: 0)
        result = 31 * result + (preferenceCode?.hashCode() ?: 0)
        result = 31 * result + (preferenceMatchedStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every value in constructor order, including passengerName and passengerCode.
     */
    override fun toString(): String {
        return "SeatPlace(" +
                "coach=" + coach +
                ", isCountedPlace=" + isCountedPlace +
                ", number=" + number +
                ", type=" + type +
                ", passengerCode=" + passengerCode +
                ", passengerName=" + passengerName +
                ", preferenceCode=" + preferenceCode +
                ", preferenceMatchedStatus=" + preferenceMatchedStatus +
                ')'
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These writes define this seat's span within a ReservationData parcel. The reader consumes
     * exactly this sequence before the parent moves on to its next seat or to tocName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coach)
        // null writes [0], true writes [1, 1] and false writes [1, 0]. The reader reads the second
        // int only after a non-zero flag.
        if (isCountedPlace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCountedPlace) 1 else 0)
        }
        parcel.writeString(number)
        parcel.writeString(type)
        parcel.writeString(passengerCode)
        parcel.writeString(passengerName)
        // A null list writes [0]. Otherwise the code writes 1, the size, then a flag for each
        // entry and that entry's fields when it is not null. For example, [codeA, null] gives 1,
        // 2, 1, codeA's fields, 0.
        if (preferenceCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preferenceCode.size)
            // The loop variable reuses the property's name, so within the loop preferenceCode
            // means the current element.
            for (preferenceCode in preferenceCode) {
                if (preferenceCode == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    preferenceCode.writeToParcel(parcel, flags)
                }
            }

        }
        parcel.writeString(preferenceMatchedStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatPlace> = SeatPlaceCreator()
    }

    /**
     * Inside the else block, the local list named preferenceCode shadows the outer val that is
     * being declared.
     */
    @Suppress("NAME_SHADOWING")
    class SeatPlaceCreator : Parcelable.Creator<SeatPlace> {

        /**
         * Reads each value in exactly the order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): SeatPlace {

            val coach = parcel.readString()
            // The second int is read only when the presence flag is non-zero, which gives back
            // null, true or false.
            val isCountedPlace = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val number = parcel.readString()
            val type = parcel.readString()
            val passengerCode = parcel.readString()
            val passengerName = parcel.readString()
            // Rebuilds the list from its size and per-entry flags, keeping null entries in place.
            val preferenceCode =
                    if (parcel.readInt() == 0) null else {
                        val sizeOfPreferenceCode = parcel.readInt()
                        val preferenceCode = ArrayList<PreferenceCode?>(sizeOfPreferenceCode)
                        for (index in 0 until sizeOfPreferenceCode) {
                            preferenceCode.add(if (parcel.readInt() == 0) null else PreferenceCode.CREATOR.createFromParcel(parcel))
                        }
                        preferenceCode
                    }
            // This is the last value in the seat's span, so the parent reader continues directly
            // after it.
            val preferenceMatchedStatus = parcel.readString()

            return SeatPlace(coach, isCountedPlace, number, type, passengerCode, passengerName, preferenceCode, preferenceMatchedStatus)
        }

        /**
         * Gives the framework a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<SeatPlace?> {
            return arrayOfNulls(size)
        }
    }
}
