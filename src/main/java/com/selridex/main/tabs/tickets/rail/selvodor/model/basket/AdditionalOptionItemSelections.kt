/*
 * Groups a list of AdditionalOptionSelections with a caltaRenId and a nullable count, and passes
 * them through a Parcel. createFromParcel reads back the layout that writeToParcel produces. Each
 * list item is delegated to AdditionalOptionSelections' own writer and CREATOR, so a change to
 * that class's layout affects this one too.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

data class AdditionalOptionItemSelections (
    var additionalOptionSelections: List<AdditionalOptionSelections>? = null,
    var caltaRenId: String? = null,
    var getCountCaltaRen: Int? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null list and a null count each get a 1/0 flag, so null survives the round trip.
            // The layout is flag, size and items, then caltaRenId, then flag and count.
            additionalOptionSelections?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(this, flags) }
            } ?: writeInt(0)
            writeString(caltaRenId)
            getCountCaltaRen?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOptionItemSelections> {
            override fun createFromParcel(parcel: Parcel) = AdditionalOptionItemSelections (
                additionalOptionSelections = when {
                    // The flag is read first because named arguments are evaluated in order. A
                    // flag of 1 is followed by the size and then that many items in sequence, and
                    // a flag of 0 gives null with nothing more read.
                    parcel.readInt() != 0 -> {
                        val list = mutableListOf<AdditionalOptionSelections>()
                        val size = parcel.readInt()
                        repeat(size) {
                            list.add(AdditionalOptionSelections.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    else -> null
                },
                caltaRenId = parcel.readString(),
                getCountCaltaRen = when {
                    // A 0 flag gives null without reading further. A 1 flag is followed by the
                    // value, so a stored count of 0 comes back as 0, not null.
                    parcel.readInt() != 0 -> {
                        parcel.readInt()
                    }
                    else -> null
                }
            )
            override fun newArray(size: Int): Array<AdditionalOptionItemSelections?> = arrayOfNulls(size)
        }
    }
}
