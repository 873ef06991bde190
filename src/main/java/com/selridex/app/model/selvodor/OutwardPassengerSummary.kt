/*
 * Carries one passenger group's fare summary from JSON and across Android components as a
 * Parcelable. Every field is nullable, so writeToParcel and the private constructor share a
 * flag-then-value layout, and CREATOR hands the parcel to that constructor. Adding or reordering a
 * field means changing both in step.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcelable.Creator

data class OutwardPassengerSummary(

	@Expose
	@SerializedName("adult-count")
	val adultCount: Int? = null,

	@SerializedName("passenger-count")
	val passengerCount: Int? = null,

	@Expose
	@SerializedName("cost")
	val cost: Int? = null,

	@Expose
	@SerializedName("base-cost")
	val baseCost: Int? = null,

	@Expose
	@SerializedName("promotion-percentage")
	val promotionPercentage: Int? = 0,

	@Expose
	@SerializedName("is-promotion-applied")
	val isPromotionApplied: Boolean? = false,

	@Expose
	@SerializedName("ticket-type")
	val ticketType: String? = null,

	@Expose
	@SerializedName("sort-priority")
	val sortPriority: Int? = null

) : Parcelable {

	/**
	 * Each argument reads a flag and reads the value only when the flag is non-zero, evaluated
	 * left to right. A parcel holding 1, 2, 0, ... gives adultCount 2 and passengerCount null, and
	 * a missing flag would shift every later field.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	// Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (adultCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(adultCount)
		}
		if (passengerCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(passengerCount)
		}
		if (cost == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cost)
		}
		if (baseCost == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(baseCost)
		}
		if (promotionPercentage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(promotionPercentage)
		}
		// When present, the Boolean takes two Ints: true writes 1, 1 and false writes 1, 0, while
		// null writes a single 0.
		if (isPromotionApplied == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isPromotionApplied) 1 else 0)
		}
		// ticketType has no flag because writeString already handles null and readString returns
		// it as null.
		parcel.writeString(ticketType)
		if (sortPriority == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sortPriority)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Creator<OutwardPassengerSummary> {
		override fun createFromParcel(parcel: Parcel): OutwardPassengerSummary {
			return OutwardPassengerSummary(
				parcel
			)
		}

		override fun newArray(size: Int): Array<OutwardPassengerSummary?> {
			return arrayOfNulls(size)
		}
	}
}
