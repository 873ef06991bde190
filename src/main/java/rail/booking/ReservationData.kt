/*
 * Carries one reserved leg between Android components by writing all thirteen constructor values
 * into a Parcel in a fixed order and reading them back through ReservationDataCreator in that same
 * order. Nullable booleans and the nullable seat list are written with a leading presence flag.
 * Each non-null SeatPlace is written inline through its own writeToParcel and rebuilt through
 * SeatPlace.CREATOR, so this format also includes SeatPlace's field layout. equals, hashCode and
 * toString each cover the same thirteen values, private ones included.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model of one reserved journey leg. Each property is bound to the hyphenated key given
 * in its SerializedName annotation, and most fields are nullable because any of them may be absent in the
 * source data.
 */
class ReservationData(
        @SerializedName("arrival-crs")
        private val arrivalCrs: String?,
        @SerializedName("arrival-station")
        private val arrivalStation: String?,
        @SerializedName("departure-crs")
        private val departureCrs: String?,
        @SerializedName("departure-station")
        private val departureStation: String?,
        @SerializedName("is-counted")
        val isCounted: Boolean?,
        @SerializedName("leg-id")
        val legId: String?,
        @SerializedName("mode-type")
        private val modeType: String?,
        @SerializedName("preference-status")
        val preferenceStatus: String?,
        @SerializedName("reservable-message")
        private val reservableMessage: String?,
        @SerializedName("reservable-status")
        val reservableStatus: String?,
        @SerializedName("is-seat-reserved")
        val isSeatReserved: Boolean,
        @SerializedName("seat-places")
        val seatPlaces: List<SeatPlace?>?,
        @SerializedName("toc-name")
        val tocName: String?
, ) : Parcelable {


    /**
     * Compares all thirteen values, private ones included, so two legs that differ only in
     * reservableMessage are unequal. seatPlaces is compared as a List, element by element, using
     * SeatPlace.equals, with null entries matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationData) return false

        if (arrivalCrs != other.arrivalCrs) return false
        if (arrivalStation != other.arrivalStation) return false
        if (departureCrs != other.departureCrs) return false
        if (departureStation != other.departureStation) return false
        if (isCounted != other.isCounted) return false
        if (legId != other.legId) return false
        if (modeType != other.modeType) return false
        if (preferenceStatus != other.preferenceStatus) return false
        if (reservableMessage != other.reservableMessage) return false
        if (reservableStatus != other.reservableStatus) return false
        if (isSeatReserved != other.isSeatReserved) return false
        if (seatPlaces != other.seatPlaces) return false
        if (tocName != other.tocName) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 at each step and
     * counting a null as 0, so equal objects give equal hashes. The non-null isSeatReserved adds 1
     * or 0 directly.
     */
    override fun hashCode(): Int {
        var result = arrivalCrs?.hashCode() ?: 0
        result = 31 * result + (arrivalStation?.hashCode() ?: 0)
        result = 31 * result + (departureCrs?.hashCode() ?: 0)
        result = 31 * result + (departureStation?.hashCode() ?: 0)
        result = 31 * result + (isCounted?.hashCode() ?: 0)
        result = 31 * result + (legId?.hashCode() ?: 0)
        result = 31 * result + (modeType?.hashCode() ?: 0)
        result = 31 * result + (preferenceStatus?.hashCode() ?: 0)
        result = 31 * result + (reservableMessage?.hashCode() ?: 0)
        result = 31 * result + (reservableStatus?.hashCode() ?: 0)
        result = 31 * result + (if (isSeatReserved) 1 else 0)
        result = 31 * result + (seatPlaces?.hashCode() ?: 0)
        result = 31 * result + (tocName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every value in constructor order, private ones included.
     */
    override fun toString(): String {
        return "ReservationData(" +
                "arrivalCrs=" + arrivalCrs +
                ", arrivalStation=" + arrivalStation +
                ", departureCrs=" + departureCrs +
                ", departureStation=" + departureStation +
                ", isCounted=" + isCounted +
                ", legId=" + legId +
                ", modeType=" + modeType +
                ", preferenceStatus=" + preferenceStatus +
                ", reservableMessage=" + reservableMessage +
                ", reservableStatus=" + reservableStatus +
                ", isSeatReserve=" + isSeatReserved +
                ", seatPlaces=" + seatPlaces +
                ", tocName=" + tocName +
                ")"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence of writes here is the parcel format, and createFromParcel must read the same
     * values in the same order. Adding, removing or reordering a field on one side only shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalCrs)
        parcel.writeString(arrivalStation)
        parcel.writeString(departureCrs)
        parcel.writeString(departureStation)
        // A nullable Boolean takes one or two ints: null writes [0], true writes [1, 1] and false
        // writes [1, 0].
        if (isCounted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCounted) 1 else 0)
        }
        parcel.writeString(legId)
        parcel.writeString(modeType)
        parcel.writeString(preferenceStatus)
        parcel.writeString(reservableMessage)
        parcel.writeString(reservableStatus)
        // isSeatReserved is non-null, so it is a single int with no presence flag.
        parcel.writeInt(if (isSeatReserved) 1 else 0)
        // A null list writes [0]. Otherwise the code writes 1, then the size, then a flag for each
        // element, followed by that element's fields when the element is not null. For example,
        // [seatA, null] gives 1, 2, 1, seatA's fields, 0.
        if (seatPlaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seatPlaces.size)
            for (seatPlace in seatPlaces) {
                if (seatPlace == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // SeatPlace writes its fields straight into this parcel, so the reader must
                    // consume exactly those fields before it reaches tocName.
                    seatPlace.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(tocName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationData> = ReservationDataCreator()
    }

    /**
     * Inside the else block, the local list named seatPlaces shadows the outer val that is being
     * declared.
     */
    @Suppress("NAME_SHADOWING")
    class ReservationDataCreator : Parcelable.Creator<ReservationData> {

        /**
         * Reads back each value in exactly the order writeToParcel wrote it. A string written as
         * null comes back as null from readString.
         */
        override fun createFromParcel(parcel: Parcel): ReservationData {

            val arrivalCrs = parcel.readString()
            val arrivalStation = parcel.readString()
            val departureCrs = parcel.readString()
            val departureStation = parcel.readString()
            // The first readInt is the presence flag. The second read runs only when the flag is
            // non-zero, which mirrors the one-int or two-int form used by the writer.
            val isCounted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val legId = parcel.readString()
            val modeType = parcel.readString()
            val preferenceStatus = parcel.readString()
            val reservableMessage = parcel.readString()
            val reservableStatus = parcel.readString()
            val isSeatReserved = parcel.readInt() != 0
            // Rebuilds the list from its size and per-element flags, keeping null entries in place
            // so that positions and length match what was written.
            val seatPlaces =
                    if (parcel.readInt() == 0) null else {
                        val sizeOfSeatPlaces = parcel.readInt()
                        val seatPlaces = ArrayList<SeatPlace?>(sizeOfSeatPlaces)
                        for (index in 0 until sizeOfSeatPlaces) {
                            seatPlaces.add(if (parcel.readInt() == 0) null else SeatPlace.CREATOR.createFromParcel(parcel))
                        }
                        seatPlaces
                    }
            val tocName = parcel.readString()


            // The arguments are positional and follow the constructor's declaration order.
            return ReservationData(arrivalCrs, arrivalStation, departureCrs, departureStation, isCounted, legId, modeType, preferenceStatus, reservableMessage, reservableStatus, isSeatReserved, seatPlaces, tocName)
        }

        /**
         * Gives the framework a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<ReservationData?> {
            return arrayOfNulls(size)
        }
    }
}
