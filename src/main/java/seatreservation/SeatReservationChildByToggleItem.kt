/*
 * Describes a toggle-style seat reservation child row and makes it Parcelable. The row has a
 * title, a title id, a list of reservation infos, and editable and mandatory flags. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in that order. A 0/1
 * presence flag comes before the info list, and the booleans are stored as ints.
 */
package seatreservation

import android.os.Parcel
import android.os.Parcelable
import ui.list.ChildItem

data class SeatReservationChildByToggleItem(
        private var title: String? = null,
        private var titleId: String? = null,
        var info: List<SeatReservationInfo>? = null,
        override var childType: Int = 0,
        var isEditable: Boolean = true,
        var isMandatory: Boolean = false) : ChildItem(childType),
        Parcelable {

    /**
     * Built once when the object is created, from the title (an empty string if it is null) and
     * the info list. Later changes to title or info do not update it.
     */
    private val titleInfo: SeatReservationInfo = SeatReservationInfo(title.orEmpty(), info)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleId)
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(info!!.size)
            for (seatInfo in info!!) {
                out.writeSerializable(seatInfo)
            }
        }
        out.writeInt(childType)
        // Booleans are written as 1 or 0, and the creator turns any non-zero int back into true.
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(if (isMandatory) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = SeatReservationChildByToggleItemCreator()
    }

    class SeatReservationChildByToggleItemCreator : Parcelable.Creator<SeatReservationChildByToggleItem> {
        override fun createFromParcel(parcel: Parcel): SeatReservationChildByToggleItem {
            val title = parcel.readString()
            val titleId = parcel.readString()
            val info: ArrayList<SeatReservationInfo>?
            if (parcel.readInt() == 0) {
                info = null
            } else {
                info = ArrayList()
                val length = parcel.readInt()
                for (i in 0 until length) {
                    info.add(parcel.readSerializable() as SeatReservationInfo)
                }
            }
            // The three trailing readInt calls run in argument order. That order matches the write
            // order of childType, isEditable and isMandatory, so reordering these arguments would
            // mix the values up.
            return SeatReservationChildByToggleItem(
                    title,
                    titleId,
                    info,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SeatReservationChildByToggleItem?> {
            return arrayOfNulls(size)
        }
    }

}
