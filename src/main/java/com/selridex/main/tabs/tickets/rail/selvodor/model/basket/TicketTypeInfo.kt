package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A ticket type of a basket journey: its code (the one a fare names) and its description.
 */
data class TicketTypeInfo(
        @field:SerializedName("code") var code: String? = null,
        @field:SerializedName("description") var description: String? = null) : Parcelable {

    private constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(description)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTypeInfo> = object : Parcelable.Creator<TicketTypeInfo> {
            override fun createFromParcel(source: Parcel): TicketTypeInfo = TicketTypeInfo(source)
            override fun newArray(size: Int): Array<TicketTypeInfo?> = arrayOfNulls(size)
        }
    }
}
