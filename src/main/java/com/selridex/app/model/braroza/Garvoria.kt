/*
 * Railcard in a search, parcelled by hand: writeToParcel and createFromParcel must keep the same
 * field order, with isChecked sent as 1 or 0. The max and min getters are aliases of constructor
 * fields, and the count vars and checked flag change in place.
 */
package com.selridex.app.model.braroza

import android.os.Parcel
import android.os.Parcelable

/**
 * A railcard applied to a journey search: its code and name, the passengers it may cover (adults
 * up to [adults], at least [children]; children from [section] up to [trainFare]), and how many
 * adults and children it covers in this search. [guid] tells two cards of one kind apart.
 */
data class Garvoria(
    val card: String?,
    val name: String?,
    val adults: Int,
    val children: Int,
    val section: Int,
    val trainFare: Int,
    var isChecked: Boolean,
    val guid: String,
    var currentAdultCount: Int = 0,
    var currentChildCount: Int = 0,
    val description: String? = null,
    var expiryDate: String? = null,
) : Parcelable {
    val id: String? get() = card
    val tag: String get() = guid
    /**
     * maxAdults reads adults, minAdults children, minChildren section and maxChildren trainFare,
     * so a change to a constructor field changes its getter too.
     */
    val maxAdults: Int get() = adults
    val minAdults: Int get() = children
    val minChildren: Int get() = section
    val maxChildren: Int get() = trainFare

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card)
        parcel.writeString(name)
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(section)
        parcel.writeInt(trainFare)
        // isChecked goes as an int, and only 1 reads back as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(guid)
        parcel.writeInt(currentAdultCount)
        parcel.writeInt(currentChildCount)
        parcel.writeString(description)
        parcel.writeString(expiryDate)
    }

    companion object CREATOR : Parcelable.Creator<Garvoria> {
        /**
         * A null guid in the parcel is read back as an empty string, since guid is not nullable.
         */
        override fun createFromParcel(parcel: Parcel): Garvoria = Garvoria(
            parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() == 1, parcel.readString().orEmpty(), parcel.readInt(),
            parcel.readInt(), parcel.readString(), parcel.readString(),
        )

        override fun newArray(size: Int): Array<Garvoria?> = arrayOfNulls(size)
    }
}
