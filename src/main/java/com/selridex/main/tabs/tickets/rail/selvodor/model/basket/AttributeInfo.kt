/*
 * Wraps one optional Attribute, read by Gson from the "attribute" key, and makes it Parcelable by
 * hand. writeToParcel writes an int flag and then the attribute's own fields, and Creator reads
 * them back in that same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributeInfo(
    @SerializedName("attribute")
    var attribute: Attribute? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable attribute
        val attribute = attribute
        if (attribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attribute.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AttributeInfo> {
        override fun createFromParcel(parcel: Parcel): AttributeInfo {
            // A 0 flag gives null and nothing more is read. Any other flag hands the parcel to
            // Attribute.CREATOR to read the attribute's fields.
            return AttributeInfo(
                if (parcel.readInt() == 0) null else Attribute.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AttributeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeInfo> = Creator()
    }
}
