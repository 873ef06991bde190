/*
 * Describes one seat, with a required id and optional place, type, inventory class and seat
 * properties, and parcels the five strings in constructor order for SeatCreator to read back.
 */
package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Seat(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("placeId")
    val placeId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("dataInventoryClass")
    private val dataInventoryClass: String? = null,
    @SerializedName("dataSeatProperties")
    val dataSeatProperties: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeString(type)
        // The private inventory class is still parcelled, so it survives a round trip even though
        // callers cannot read it.
        parcel.writeString(dataInventoryClass)
        parcel.writeString(dataSeatProperties)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Seat> = SeatCreator()
    }

    class SeatCreator : Parcelable.Creator<Seat> {
        override fun createFromParcel(parcel: Parcel): Seat {
            // The id is read with !!, which holds because the non-null id is always written as a
            // string; a parcel with null at this position would throw.
            return Seat(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Seat?> {
            return arrayOfNulls(size)
        }
    }
}
