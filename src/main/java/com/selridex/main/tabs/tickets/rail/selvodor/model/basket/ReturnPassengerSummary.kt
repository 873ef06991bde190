/*
 * Holds the passenger and price summary for a return journey, which Gson reads and which passes
 * between Android components as a Parcelable. Each nullable number is written as a presence flag:
 * 0 for null, or 1 followed by the value. The private parcel constructor reads the same flags in
 * the same order, so field order and encoding must stay matched in both places. Creator sends
 * createFromParcel through that constructor.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * passengerCount is the only field that defaults to null. The others start at 0, false or an empty
 * string, but a parcel restores null for any field that was written with a 0 flag.
 */
data class ReturnPassengerSummary(@field:SerializedName("adult-count") val adultCount: Int? = 0,
                                  @field:SerializedName("passenger-count") val passengerCount: Int? = null,
                                  @field:SerializedName("cost") val cost: Int? = 0,
                                  @field:SerializedName("base-cost") val baseCost: Int? = 0,
                                  @field:SerializedName("promotion-percentage") val promotionPercentage: Int? = 0,
                                  @field:SerializedName("is-promotion-applied") val isPromotionApplied: Boolean? = false,
                                  @field:SerializedName("ticket-type") val ticketType: String? = "",
                                  @field:SerializedName("sort-priority") val sortPriority: Int? = 0) : Parcelable {

    /**
     * Each guarded read takes one int, and a second only when that flag is nonzero. For example,
     * the ints 1,2 give 2 and a lone 0 gives null.
     */
    private constructor(source: Parcel) : this(
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
            },
            source.readString(),
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            }
    )

    override fun describeContents() = 0

    /**
     * Writes fields in the order the parcel constructor reads them, so a new field must go at the
     * same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        adultCount.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        passengerCount.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        cost.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        baseCost.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        promotionPercentage.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        // Stores the Boolean as an int, 1 or 0, after the presence flag.
        isPromotionApplied.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (it) 1 else 0))
            }
        }
        writeString(ticketType)
        sortPriority.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
    }

    class Creator : Parcelable.Creator<ReturnPassengerSummary> {
        /**
         * Can call the private constructor because Creator is nested inside the class.
         */
        override fun createFromParcel(source: Parcel): ReturnPassengerSummary = ReturnPassengerSummary(source)
        override fun newArray(size: Int): Array<ReturnPassengerSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnPassengerSummary> = ReturnPassengerSummary.Creator()
    }
}
