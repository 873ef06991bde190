package com.selridex.app.model.analytics

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An analytics event the backend sends along with a journey search result; the app forwards it
 * as category, action, label and parameters.
 */
data class BackendAnalytics(
	@field:SerializedName("event-category") var eventCategory: String? = null,
	@field:SerializedName("event-action") var eventAction: String? = null,
	@field:SerializedName("event-label") var eventLabel: String? = null,
	@field:SerializedName("event-parameters") var eventParameters: List<Parameter>? = null
) : Parcelable, Serializable {

	data class Parameter(
		@field:SerializedName("key") var key: String? = null,
		@field:SerializedName("value") var value: String? = null
	) : Serializable

	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { Parameter(parcel.readString(), parcel.readString()) }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(eventCategory)
		parcel.writeString(eventAction)
		parcel.writeString(eventLabel)
		val parameters = eventParameters
		if (parameters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(parameters.size)
			parameters.forEach { parcel.writeString(it.key); parcel.writeString(it.value) }
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Creator<BackendAnalytics> {
		override fun createFromParcel(parcel: Parcel): BackendAnalytics = BackendAnalytics(parcel)

		override fun newArray(size: Int): Array<BackendAnalytics?> = arrayOfNulls(size)
	}
}
