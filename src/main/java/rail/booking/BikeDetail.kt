/*
 * Holds one bike reservation entry parsed from JSON and parcels its six fields in the order they
 * are declared; only noofSpaceReserved can be read from outside.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BikeDetail(
    @SerializedName("id")
    private val id: String,
    @SerializedName("cost")
    private val cost: Int,
    @SerializedName("description")
    private val description: String,
    @SerializedName("direction")
    private val direction: String,
    @SerializedName("num-of-passangers")
    private val numOfPassangers: Int,
    @SerializedName("spaces-reserved")
    val noofSpaceReserved: Int,

    ): Parcelable {
    /**
     * Reads, in write order, the id string, then cost, description, direction, passenger count and
     * spaces reserved; the three strings use !!, so none may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
       ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reading constructor's order field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(cost)
        parcel.writeString(description)
        parcel.writeString(direction)
        parcel.writeInt(numOfPassangers)
        parcel.writeInt(noofSpaceReserved)
    }

    @Suppress("UNCHECKED_CAST")
    class BikeDetailCreator : Parcelable.Creator<BikeDetail> {
        override fun createFromParcel(parcel: Parcel): BikeDetail =
            BikeDetail(parcel)

        override fun newArray(size: Int): Array<BikeDetail?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BikeDetail> = BikeDetailCreator()
    }
}
