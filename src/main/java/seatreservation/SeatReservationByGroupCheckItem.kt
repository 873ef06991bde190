/*
 * Holds a list of seat reservation infos, a child type and a checked position for one list child,
 * and flattens them to and from an Android Parcel. writeToParcel and createFromParcel must keep
 * the same field order: presence flag, list size, each info, childType, then checkedChildPosition.
 */
package seatreservation

import android.os.Parcel
import android.os.Parcelable
import ui.list.ChildItem

data class SeatReservationByGroupCheckItem(
        var infoList: List<SeatReservationInfo>? = null,
        override var childType: Int = 0,
        var checkedChildPosition: Int = -1) : ChildItem(childType),
        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 flag tells a null list apart from an empty one. For example, null
        // writes only 0, while an empty list writes 1 and then a size of 0.
        if (infoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(infoList!!.size)
            for (info in infoList!!) {
                out.writeSerializable(info)
            }
        }
        out.writeInt(childType)
        out.writeInt(checkedChildPosition)
    }

    companion object {
        @JvmField val CREATOR = SeatReservationByGroupCheckItemCreator()
    }

    class SeatReservationByGroupCheckItemCreator : Parcelable.Creator<SeatReservationByGroupCheckItem> {
        override fun createFromParcel(parcel: Parcel): SeatReservationByGroupCheckItem {
            val infoList: ArrayList<SeatReservationInfo>?
            if (parcel.readInt() == 0) {
                infoList = null
            } else {
                infoList = ArrayList()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each entry is read back as a Serializable and cast, so the parcel must hold
                    // SeatReservationInfo objects written by writeToParcel.
                    infoList.add(parcel.readSerializable() as SeatReservationInfo)
                }
            }
            val childType = parcel.readInt()
            val checkedChildPosition = parcel.readInt()
            return SeatReservationByGroupCheckItem(infoList, childType, checkedChildPosition)
        }

        override fun newArray(size: Int): Array<SeatReservationByGroupCheckItem?> {
            return arrayOfNulls(size)
        }
    }
}
