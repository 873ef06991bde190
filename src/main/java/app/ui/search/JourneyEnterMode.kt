/*
 * Enumerates journey entry modes and makes them Parcelable by writing the constant's name and
 * restoring it with valueOf through CREATOR.
 */
package app.ui.search

import android.os.Parcel
import android.os.Parcelable

enum class JourneyEnterMode: Parcelable {
    ENTER_FROM_TO, ENTER_VIA_AVOID, DEFAULT;

    override fun describeContents(): Int {
        return 0
    }

    fun isEnterFromTo(): Boolean {
        return this == ENTER_FROM_TO
    }

    fun isEnterViaAvoid(): Boolean {
        return this == ENTER_VIA_AVOID
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class JourneyEnterModeCreator : Parcelable.Creator<JourneyEnterMode> {
        override fun createFromParcel(parcel: Parcel): JourneyEnterMode {
            // Expects the name written by writeToParcel; a null or unrecognised string throws
            // rather than falling back to DEFAULT.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JourneyEnterMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyEnterMode> = JourneyEnterModeCreator()
    }

}
