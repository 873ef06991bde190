package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.io.Serializable

/**
 * The search a journey result was found by: journey type, origin and destination, the passenger
 * groups and, on a change of journey, the fare classes of the original ticket.
 */
data class OriginalSearch(

	@field:SerializedName("journey-type")
	var journeyType: String? = null,

	@field:SerializedName("is-multiple-adults")
	var isMultipleAdults: Boolean = false,

	@field:SerializedName("origin")
	var origin: OriginalSearchDirection? = null,

	@field:SerializedName("destination")
	var destination: OriginalSearchDirection? = null,

	@field:SerializedName("garvoria-passenger-groups")
	var garvoriaPassengerGroups: List<GarvoriaPassengerGroups>? = null,

	@field:SerializedName("original-outward-fare-class")
	var originalOutwardFareClassType: FareClassType? = null,

	@field:SerializedName("original-return-fare-class")
	var originalReturnFareClassType: FareClassType? = null

) : Parcelable, Serializable {

	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readParcelable(OriginalSearchDirection::class.java.classLoader),
		parcel.readParcelable(OriginalSearchDirection::class.java.classLoader),
		parcel.createTypedArrayList(GarvoriaPassengerGroups.CREATOR),
		parcel.readString()?.let { FareClassType.valueOf(it) },
		parcel.readString()?.let { FareClassType.valueOf(it) }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(journeyType)
		parcel.writeInt(if (isMultipleAdults) 1 else 0)
		parcel.writeParcelable(origin, flags)
		parcel.writeParcelable(destination, flags)
		parcel.writeTypedList(garvoriaPassengerGroups)
		parcel.writeString(originalOutwardFareClassType?.name)
		parcel.writeString(originalReturnFareClassType?.name)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Creator<OriginalSearch> {
		override fun createFromParcel(parcel: Parcel): OriginalSearch = OriginalSearch(parcel)

		override fun newArray(size: Int): Array<OriginalSearch?> = arrayOfNulls(size)
	}
}
