/*
 * Wraps a response's success flag and parcels it as one Int, 1 for true and 0 for false, which the
 * private constructor turns back into a Boolean.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcelable.Creator

data class RequestStatus(
	@SerializedName("success")
	val success: Boolean
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (success) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
	 * the object.
	 */
	companion object CREATOR : Creator<RequestStatus> {
		override fun createFromParcel(parcel: Parcel): RequestStatus {
			return RequestStatus(
				parcel
			)
		}

		override fun newArray(size: Int): Array<RequestStatus?> {
			return arrayOfNulls(size)
		}
	}
}
