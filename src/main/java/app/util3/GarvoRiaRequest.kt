package app.util3

import android.os.Parcel
import android.os.Parcelable

/**
 * Only four fields cross a parcel; startDate is not written, so a parceled copy always comes back
 * with the empty default.
 */
data class GarvoRiaRequest(
    val name: String?,
    val id: String?,
    val type: String?,
    val status: String?,
    val startDate: String = "",
) : Parcelable {
    /**
     * Reads must stay in the same order as writeToParcel writes: name, id, type, status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR for Parcelable lookup to find it.
     */
    companion object CREATOR : Parcelable.Creator<GarvoRiaRequest> {
        override fun createFromParcel(parcel: Parcel): GarvoRiaRequest {
            return GarvoRiaRequest(parcel)
        }

        override fun newArray(size: Int): Array<GarvoRiaRequest?> {
            return arrayOfNulls(size)
        }
    }

}
