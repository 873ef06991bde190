/*
 * Holds one notice's header, text, type and reference from JSON. It passes them between components
 * as a Parcelable, writing the four strings in the order the private constructor reads them.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RENotice(
	@SerializedName("notice-header")
	var title: String = "",
	@SerializedName("notice-text")
	var text: String = "",
	@SerializedName("notice-type")
	var type: String = "",
	@SerializedName("notice-reference")
	var reference: String = ""
) : Parcelable {
	/**
	 * The !! assumes no string came back null. That holds for parcels from writeToParcel because
	 * every property is a non-null String.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(text)
		parcel.writeString(type)
		parcel.writeString(reference)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RENotice> {
		override fun createFromParcel(parcel: Parcel): RENotice {
			return RENotice(parcel)
		}

		override fun newArray(size: Int): Array<RENotice?> {
			return arrayOfNulls(size)
		}
	}
}
