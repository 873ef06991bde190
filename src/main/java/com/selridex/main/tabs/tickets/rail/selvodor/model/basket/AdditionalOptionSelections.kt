/*
 * Records how many of one option were chosen, split into adults and children, together with its
 * state, direction and fare and option ids, and moves it through a Parcel. Every field is written
 * and read in declaration order with no presence flags, so writeToParcel and createFromParcel must
 * always change together.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

data class AdditionalOptionSelections (
    var id: String = "",
    var numberOf: Int = 0,
    var numberOfAdults: Int = 0,
    var numberOfChildrens: Int = 0,
    var state: String? = null,
    var directionType: String? = null,
    var travelCardSelectedFareId: String? = null,
    var optionId: String? = null
): Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeInt(numberOf)
            writeInt(numberOfAdults)
            writeInt(numberOfChildrens)
            writeString(state)
            writeString(directionType)
            writeString(travelCardSelectedFareId)
            writeString(optionId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOptionSelections> {
            // The non-null id is asserted with !!, so a null read, such as from a parcel out of
            // step with writeToParcel, throws a NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = AdditionalOptionSelections(
                id = parcel.readString()!!,
                numberOf = parcel.readInt(),
                numberOfAdults = parcel.readInt(),
                numberOfChildrens = parcel.readInt(),
                state = parcel.readString(),
                directionType = parcel.readString(),
                travelCardSelectedFareId = parcel.readString(),
                optionId = parcel.readString()
            )
            override fun newArray(size: Int): Array<AdditionalOptionSelections?> = arrayOfNulls(size)
        }
    }
}
