/*
 * Holds a basket's fare totals, a status string and four lists (braroza entries, outward and
 * return passenger summaries, vouchers), which Gson fills from hyphenated JSON keys. It is
 * Parcelable by hand: writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that order before calling the constructor by
 * position. A parcel carries no field names, so the two sequences must match exactly. Adding,
 * removing or moving a field on only one side makes every later read land on the wrong data.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.selvodor.OutwardPassengerSummary
import com.selridex.app.model.selvodor.ReturnPassengerSummary
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is a val, so a changed breakdown means a new instance, for example through the data
 * class copy().
 */
data class BasketBreakdown(

    @SerializedName("total-return-fare")
    val totalReturnFare: Int? = 0,

    @SerializedName("base-total-return-fare")
    val baseTotalReturnFare: Int? = 0,

    @SerializedName("total-fare")
    val totalFare: Int? = 0,

    @SerializedName("base-total-fare")
    val baseTotalFare: Int? = 0,

    @SerializedName("total-outward-fare")
    val totalOutwardFare: Int? = 0,

    @SerializedName("base-total-outward-fare")
    val baseTotalOutwardFare: Int? = 0,

    @SerializedName("garvoria-applied-status")
    val garvoriaAppliedStatus: String? = "",

    @SerializedName("basket-braroza")
    val basketBraroza: List<GarvoriaList>? = emptyList(),

    @SerializedName("outward-passenger-summary")
    val outwardPassengerSummary: List<OutwardPassengerSummary>? = emptyList(),

    @SerializedName("return-passenger-summary")
    val returnPassengerSummary: List<ReturnPassengerSummary>? = emptyList(),

    @SerializedName("voucher")
    @Expose
    val voucher: List<Voucher>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (totalReturnFare == null) {
            // With totalReturnFare = 4500 the parcel gets 1 and then 4500. With null it gets only
            // 0, so the reader must skip reading a value for that field.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalReturnFare)
        }
        if (baseTotalReturnFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseTotalReturnFare)
        }
        if (totalFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalFare)
        }
        if (baseTotalFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseTotalFare)
        }
        if (totalOutwardFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalOutwardFare)
        }
        if (baseTotalOutwardFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseTotalOutwardFare)
        }
        // writeString records null by itself, so unlike the ints this field has no separate flag.
        // The Creator matches it with a bare readString.
        parcel.writeString(garvoriaAppliedStatus)
        // Lists are written as a flag, a count, then each element's own fields. Two vouchers, for
        // example, write 1, then 2, then the first and second voucher in turn. An empty list
        // writes 1 and 0, so it comes back empty rather than null.
        if (basketBraroza == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(basketBraroza.size)
            for (garvoria in basketBraroza) {
                garvoria.writeToParcel(parcel, flags)
            }
        }
        if (outwardPassengerSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outwardPassengerSummary.size)
            for (summary in outwardPassengerSummary) {
                summary.writeToParcel(parcel, flags)
            }
        }
        if (returnPassengerSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnPassengerSummary.size)
            for (summary in returnPassengerSummary) {
                summary.writeToParcel(parcel, flags)
            }
        }
        if (voucher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voucher.size)
            for (item in voucher) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BasketBreakdown> {
        /**
         * Each read takes the same ints in the same order the writer wrote them. A flag of 0 gives
         * null, and any other flag means the value or list follows.
         */
        override fun createFromParcel(parcel: Parcel): BasketBreakdown {
            val totalReturnFare = if (parcel.readInt() == 0) null else parcel.readInt()
            val baseTotalReturnFare = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalFare = if (parcel.readInt() == 0) null else parcel.readInt()
            val baseTotalFare = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalOutwardFare = if (parcel.readInt() == 0) null else parcel.readInt()
            val baseTotalOutwardFare = if (parcel.readInt() == 0) null else parcel.readInt()
            // A null status comes back here as null, not as the empty-string default.
            val garvoriaAppliedStatus = parcel.readString()
            val basketBraroza = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here sets both the ArrayList capacity and how many elements repeat
                // reads from the parcel.
                val size = parcel.readInt()
                ArrayList<GarvoriaList>(size).apply {
                    // GarvoriaList is built through parcelize's parcelableCreator lookup, while
                    // the other three lists use each type's CREATOR field. Either way, the element
                    // reader must match that element's writeToParcel.
                    repeat(size) { add(parcelableCreator<GarvoriaList>().createFromParcel(parcel)) }
                }
            }
            val outwardPassengerSummary = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<OutwardPassengerSummary>(size).apply {
                    repeat(size) { add(OutwardPassengerSummary.CREATOR.createFromParcel(parcel)) }
                }
            }
            val returnPassengerSummary = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ReturnPassengerSummary>(size).apply {
                    repeat(size) { add(ReturnPassengerSummary.CREATOR.createFromParcel(parcel)) }
                }
            }
            val voucher = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Voucher>(size).apply {
                    repeat(size) { add(Voucher.CREATOR.createFromParcel(parcel)) }
                }
            }
            // Arguments are passed by position and follow the constructor's parameter order, which
            // here matches the read order.
            return BasketBreakdown(
                totalReturnFare,
                baseTotalReturnFare,
                totalFare,
                baseTotalFare,
                totalOutwardFare,
                baseTotalOutwardFare,
                garvoriaAppliedStatus,
                basketBraroza,
                outwardPassengerSummary,
                returnPassengerSummary,
                voucher
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<BasketBreakdown?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketBreakdown> = Creator()
    }
}
