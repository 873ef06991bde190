package app.util3

import android.os.Parcel
import android.os.Parcelable

/**
 * All five fields cross a parcel, startDate included, so a parceled copy keeps its start date.
 */
data class GarvoRiaRequest(
    val name: String?,
    val id: String?,
    val type: String?,
    val status: String?,
    val startDate: String = "",
) : Parcelable {
    /**
     * Reads must stay in the same order as writeToParcel writes: name, id, type, status, startDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(startDate)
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
