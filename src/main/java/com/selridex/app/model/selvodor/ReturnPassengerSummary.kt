/*
 * Carries a passenger summary with counts, costs, promotion and ticket type, which Gson fills from
 * the serialized names and which moves between components as a Parcel. Each nullable number is
 * written as a presence flag, 0 for null or 1 followed by the value. The private constructor reads
 * back the same sequence in the same order, relying on Kotlin evaluating constructor arguments
 * left to right.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReturnPassengerSummary(
    @field:Expose @SerializedName("adult-count") val adultCount: Int? = null,
    @SerializedName("passenger-count") val passengerCount: Int? = null,
    @field:Expose @SerializedName("cost") val cost: Int? = null,
    @field:Expose @SerializedName("base-cost") val baseCost: Int? = null,
    @field:Expose @SerializedName("promotion-percentage") val promotionPercentage: Int? = 0,
    @field:Expose @SerializedName("is-promotion-applied") val isPromotionApplied: Boolean? = false,
    @field:Expose @SerializedName("ticket-type") val ticketType: String? = null,
    @field:Expose @SerializedName("sort-priority") val sortPriority: Int? = null) : Parcelable {

  /**
   * Because the companion is named CREATOR, Java sees it as the static CREATOR field that
   * Parcelable lookup expects.
   */
  companion object CREATOR : Parcelable.Creator<ReturnPassengerSummary> {
    override fun createFromParcel(parcel: Parcel): ReturnPassengerSummary {
      return ReturnPassengerSummary(parcel)
    }

    override fun newArray(size: Int): Array<ReturnPassengerSummary?> {
      return arrayOfNulls(size)
    }
  }

  private constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt())

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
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
    // The Boolean travels as a flag and then 1 or 0, so true is written as 1,1, false as 1,0 and
    // null as a single 0.
    if (isPromotionApplied == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isPromotionApplied) 1 else 0)
    }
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
}
