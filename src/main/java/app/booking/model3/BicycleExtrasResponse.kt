package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * One bicycle reservation offered on a journey: its id, and whether the reservation is mandatory.
 * writeToParcel and the creator keep the same field order.
 */
data class BicycleExtrasResponse(
    @c_2("id")
    val id: String? = null,
    @c_2("is-mandatory")
    val isMandatory: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isMandatory) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicycleExtrasResponse> = object : Parcelable.Creator<BicycleExtrasResponse> {
            override fun createFromParcel(parcel: Parcel) = BicycleExtrasResponse(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<BicycleExtrasResponse?> = arrayOfNulls(size)
        }
    }
}
