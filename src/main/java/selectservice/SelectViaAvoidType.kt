/*
 * Lets a via or avoid choice travel in a Parcel by writing the constant's name and reading it back
 * by that name.
 */
package selectservice

import android.os.Parcel
import android.os.Parcelable

enum class SelectViaAvoidType : Parcelable {
    VIA_TYPE, AVOID_TYPE;

    class RoutePreferenceCreator : Parcelable.Creator<SelectViaAvoidType> {
        override fun createFromParcel(parcel: Parcel): SelectViaAvoidType {
            // A string that names neither constant makes valueOf throw, and a null string fails at
            // the !!.
            return SelectViaAvoidType.valueOf(parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<SelectViaAvoidType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectViaAvoidType> = RoutePreferenceCreator()
    }
}
