package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class BikeDetail(
    @c_2("id")
    private val id: String,
    @c_2("cost")
    private val cost: Int,
    @c_2("description")
    private val description: String,
    @c_2("direction")
    private val direction: String,
    @c_2("num-of-passangers")
    private val numOfPassangers: Int,
    @c_2("spaces-reserved")
    val noofSpaceReserved: Int,

    ): Parcelable {
    /**
     * This must read the fields in the order writeToParcel writes them: id, cost, description,
     * direction, numOfPassangers, noofSpaceReserved.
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
     * Any change to this order must be matched in the Parcel constructor, or later fields read the
     * wrong values.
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
