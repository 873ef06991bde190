/*
 * Pairs a via-or-avoid choice with an optional station location and exposes the station code and
 * string resources that match the choice. It is Parcelable: the type is written by its own
 * writeToParcel and the location as a nested Parcelable. The creator reads them back in that same
 * order.
 */
package selectservice

import android.os.Parcel
import android.os.Parcelable
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation

data class SelectViaAvoidData(val type: SelectViaAvoidType, var location: FirstGroupLocation?) : Parcelable {

    /**
     * At most one of avoidNlc and viaNlc is non-null. For example, AVOID_TYPE with a location
     * whose nlc is set gives that nlc for avoidNlc and null for viaNlc. A null location or nlc
     * gives null for both.
     */
    val avoidNlc: String?
        get() = if (location?.nlc != null && type == SelectViaAvoidType.AVOID_TYPE) location!!.nlc else null

    val viaNlc: String?
        get() = if (location?.nlc != null && type == SelectViaAvoidType.VIA_TYPE) location!!.nlc else null

    /**
     * Any type other than VIA_TYPE falls through to the avoid strings.
     */
    val searchStationResId: Int
        get() = if (type == SelectViaAvoidType.VIA_TYPE) R.string.via_search_station else R.string.avoid_search_station

    val searchLabelResId: Int
        get() = if (type == SelectViaAvoidType.VIA_TYPE) R.string.via_search_label else R.string.avoid_search_label

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeParcelable(location, flags)
    }

    companion object {
        @JvmField val CREATOR = SelectViaAvoidDataCreator()
    }

    class SelectViaAvoidDataCreator : Parcelable.Creator<SelectViaAvoidData> {
        override fun createFromParcel(parcel: Parcel): SelectViaAvoidData {
            val type = SelectViaAvoidType.CREATOR.createFromParcel(parcel)
            val location = parcel.readParcelable<FirstGroupLocation>(SelectViaAvoidData::class.java.classLoader)
            return SelectViaAvoidData(type, location)
        }

        override fun newArray(size: Int): Array<SelectViaAvoidData?> = arrayOfNulls(size)
    }
}
