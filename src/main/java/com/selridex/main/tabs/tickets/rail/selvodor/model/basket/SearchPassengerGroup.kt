package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One passenger group of the search that filled the basket: adults, children and the railcards
 * (braroza) they hold.
 */
data class SearchPassengerGroup(
        @field:SerializedName("number-of-adults") var numberOfAdults: Int = 0,
        @field:SerializedName("number-of-children") var numberOfChildren: Int = 0,
        @field:SerializedName("number-of-braroza") var numberOfBraroZa: Int = 0) : Parcelable {

    private constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(numberOfAdults)
        writeInt(numberOfChildren)
        writeInt(numberOfBraroZa)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPassengerGroup> = object : Parcelable.Creator<SearchPassengerGroup> {
            override fun createFromParcel(source: Parcel): SearchPassengerGroup = SearchPassengerGroup(source)
            override fun newArray(size: Int): Array<SearchPassengerGroup?> = arrayOfNulls(size)
        }
    }
}
