/*
 * Two passenger categories that parcel themselves by enum name, so renaming a constant stops older
 * parcels from reading back.
 */
package app.booking.garvoria

import android.os.Parcel
import android.os.Parcelable

enum class PassengerType : Parcelable {
    CHILD,
    ADULT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengerType> {
            // A null string fails the !! check, and an unknown name makes enumValueOf throw.
            override fun createFromParcel(parcel: Parcel): PassengerType = enumValueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PassengerType?> = arrayOfNulls(size)
        }
    }
}
