package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One bicycle reservation offered on a journey: its id, whether the reservation is mandatory, and
 * the adults and children of the party it is offered to.
 * writeToParcel and the creator keep the same field order.
 */
data class BicycleExtrasResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is-mandatory")
    val isMandatory: Boolean = false,
    @SerializedName("no-of-adults")
    val noOfAdults: Int? = null,
    @SerializedName("no-of-children")
    val noOfChildren: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isMandatory) 1 else 0)
        parcel.writeValue(noOfAdults)
        parcel.writeValue(noOfChildren)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicycleExtrasResponse> = object : Parcelable.Creator<BicycleExtrasResponse> {
            override fun createFromParcel(parcel: Parcel) = BicycleExtrasResponse(parcel.readString(), parcel.readInt() != 0,
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?)
            override fun newArray(size: Int): Array<BicycleExtrasResponse?> = arrayOfNulls(size)
        }
    }
}
