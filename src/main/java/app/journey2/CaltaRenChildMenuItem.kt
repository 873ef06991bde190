/*
 * A list child item carrying a journey option, a child type and an optional operator code that can
 * travel through an Android Parcel. writeToParcel writes the option as a Serializable, then the
 * type, then a 0/1 flag followed by the operator's enum name. ParcelCreator reads the same fields
 * back in the same order, so both sides must change together. equals and hashCode use the same
 * three properties, so two items with matching values are equal and hash alike.
 */
package app.journey2

import android.os.Parcel
import android.os.Parcelable
import app.ticketing.AccessibilityCodes
import ui.list.ChildItem

class CaltaRenChildMenuItem(
    val caltaRenJourneyInfo: CaltaRenOption,
    override var childType: Int,
    private val itemInfoType: AccessibilityCodes.BusOperator?
) : ChildItem(childType), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaltaRenChildMenuItem) return false

        if (caltaRenJourneyInfo != other.caltaRenJourneyInfo) return false
        if (childType != other.childType) return false
        return itemInfoType == other.itemInfoType
    }

    override fun hashCode(): Int {
        var result = caltaRenJourneyInfo.hashCode()
        result = 31 * result + childType.hashCode()
        result = 31 * result + (itemInfoType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CaltaRenChildMenuItem(caltaRenJourneyInfo=$caltaRenJourneyInfo, childType=$childType, itemInfoType=$itemInfoType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(caltaRenJourneyInfo)
        out.writeInt(childType)
        // A 0 marker means no operator, and 1 means the enum name follows, so a null operator
        // round-trips without writing a null string.
        if (null == itemInfoType) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(itemInfoType.name)
        }
    }

    class ParcelCreator : Parcelable.Creator<CaltaRenChildMenuItem> {
        override fun createFromParcel(parcel: Parcel): CaltaRenChildMenuItem {
            return CaltaRenChildMenuItem(
                parcel.readSerializable() as CaltaRenOption,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else AccessibilityCodes.BusOperator.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CaltaRenChildMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaltaRenChildMenuItem> = ParcelCreator()
    }
}
