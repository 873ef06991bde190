/*
 * Lists the kinds of service selection: single, open return, outbound, return, their as-single
 * forms, and season. A value is parcelled as its constant name.
 */
package selectservice

import android.os.Parcel
import android.os.Parcelable

enum class SelectServiceType : Parcelable {
    SELECT_SERVICE_TYPE_SINGLE, SELECT_SERVICE_TYPE_OPEN_RETURN,
    SELECT_SERVICE_TYPE_OUTBOUND, SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE,
    SELECT_SERVICE_TYPE_RETURN, SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
    SELECT_SERVICE_TYPE_SEASON;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the name instead of the ordinal keeps parcels readable if the constants are
        // reordered. On the read side, valueOf throws for an unknown name and the !! throws for a
        // null string.
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = SelectServiceTypeCreator()
    }

    class SelectServiceTypeCreator : Parcelable.Creator<SelectServiceType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SelectServiceType?> = arrayOfNulls(size)
    }
}
