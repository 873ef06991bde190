/*
 * Holds one search location parsed from JSON by Gson, with each key bound to the property's
 * backing field, and passes it between Android components as a Parcelable or through Java
 * serialization. On the parcel path, writeToParcel runs on the sender; on the receiver, CREATOR
 * calls the private constructor. Both sides must handle the same seven values in the same order.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import android.os.Parcelable.Creator

data class OriginalSearchDirection(

	@field:SerializedName("crs")
	var crs: String? = null,

	@field:SerializedName("nlc")
	var nlc: String? = null,

	@field:SerializedName("description")
	var description: String? = null,

	@field:SerializedName("group-location")
	var groupLocation: Boolean = false,

	@field:SerializedName("tod")
	var tod: Boolean = false,

	@field:SerializedName("location-aliases")
	var locationAliases: List<String>? = null,

	@field:SerializedName("crs-is-valid")
	var crsValid: Boolean = false

) : Parcelable, Serializable {

	/**
	 * Reads values back in writeToParcel's order, and each Boolean arrives as an Int: 1 gives true
	 * and 0 gives false.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.createStringArrayList(),
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(crs)
		parcel.writeString(nlc)
		parcel.writeString(description)
		parcel.writeInt(if (groupLocation) 1 else 0)
		parcel.writeInt(if (tod) 1 else 0)
		// A null alias list written here comes back as null from createStringArrayList, not as an
		// empty list.
		parcel.writeStringList(locationAliases)
		parcel.writeInt(if (crsValid) 1 else 0)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Creator<OriginalSearchDirection> = object : Creator<OriginalSearchDirection> {

			override fun createFromParcel(parcel: Parcel): OriginalSearchDirection {
				return OriginalSearchDirection(parcel)
			}

			override fun newArray(size: Int): Array<OriginalSearchDirection?> {
				return arrayOfNulls(size)
			}
		}
	}
}
