package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One timetabled journey of a basket trip: origin and destination NLCs, first departure, last
 * arrival, and its legs.
 */
data class TimetableJourney(
        @field:SerializedName("id") var id: Int = 0,
        @field:SerializedName("origin") var origin: String? = null,
        @field:SerializedName("destination") var destination: String? = null,
        @field:SerializedName("origin-departure") var originDeparture: String? = null,
        @field:SerializedName("destination-arrival") var destinationArrival: String? = null,
        @field:SerializedName("timetable-legs") var timetableLegs: MutableList<TimetableLeg>? = null) : Parcelable {

    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TimetableLeg.CREATOR.createFromParcel(source) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(origin)
        writeString(destination)
        writeString(originDeparture)
        writeString(destinationArrival)
        val legs = timetableLegs
        if (legs == null) writeInt(0) else {
            writeInt(1)
            writeInt(legs.size)
            legs.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimetableJourney> = object : Parcelable.Creator<TimetableJourney> {
            override fun createFromParcel(source: Parcel): TimetableJourney = TimetableJourney(source)
            override fun newArray(size: Int): Array<TimetableJourney?> = arrayOfNulls(size)
        }
    }
}
