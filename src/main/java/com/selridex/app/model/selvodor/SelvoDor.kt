/*
 * Holds one journey search response, filled by Gson from hyphenated JSON keys: outward and return
 * lists of TicketService, flags for showing earlier or later services in each direction, promotion
 * state, analytics and the search that produced it. The class implements Parcelable by hand:
 * writeToParcel emits the fields in a fixed order and the private Parcel constructor reads them
 * back in exactly that order, passing each service to TicketService's own parcel code. The getters
 * for first and last times read the ends of each service list and return "" whenever a list or a
 * time is missing.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.analytics.BackendAnalytics
import java.io.Serializable

/**
 * Every constructor parameter has a default value, so Kotlin also generates a no-argument
 * constructor, and an instance can be built with no arguments.
 */
data class SelvoDor(
        @SerializedName("journey-type")                         var journeyType: String? = null,
        @SerializedName("is-group-search")                      var isGroupSearch: Boolean = false,
        @SerializedName("outward")                              var outwardServices: List<TicketService>? = null,
        @SerializedName("return")                               var returnServices: List<TicketService>? = null,
        @SerializedName("analytics")                            var analytics: BackendAnalytics? = null,
        @SerializedName("original-search")                      var originalSearch: OriginalSearch? = null,
        @SerializedName("show-earlier-outward")                 var showEarlierOutword: Boolean = false,
        @SerializedName("show-later-outward")                   var showLaterOutword: Boolean = false,
        @SerializedName("show-earlier-return")                  var showEarlierReturn: Boolean = false,
        @SerializedName("show-later-return")                    var showLaterReturn: Boolean = false,
        @SerializedName("is-promo-applied-on-journey")          var isPromoAppliedOnJourney: Boolean = false,
        @SerializedName("promotion-applied-status")             var promoAppliedStatusMessage: Int = 5
) : Parcelable, Serializable {
    /**
     * Reads must follow writeToParcel's write order one for one; a field added to one side but not
     * the other shifts every later read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.let {
                // A zero flag marks a null list; otherwise the size follows
                if (it.readInt() == 0)
                    null
                else {
                    val size = it.readInt()
                    // MutableList(size) runs the lambda size times in order, and each run consumes
                    // one whole service record, so a stored size of 3 reads three consecutive
                    // TicketService records.
                    MutableList(size) {
                        _ -> TicketService.createFromParcel(parcel)
                    }
                }
            },
            parcel.let {
                // Return services use the same flag, size and items scheme as the outward list
                // above.
                if (it.readInt() == 0)
                    null
                else {
                    val size = it.readInt()
                    MutableList(size) {
                        _ -> TicketService.createFromParcel(parcel)
                    }
                }
            },
            if (parcel.readInt() == 0)
                null
            else
                BackendAnalytics.createFromParcel(parcel),
            if (parcel.readInt() == 0)
                null
            else
                OriginalSearch.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()
    )

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(journeyType)
        out.writeInt(if (isGroupSearch) 1 else 0)
        // A null list writes only 0; an empty list writes 1 then size 0 and is read back as an
        // empty list, not as null.
        if (outwardServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outwardServices!!.size)
            for (e in outwardServices!!) {
                e.writeToParcel(out, flags)
            }
        }
        if (returnServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(returnServices!!.size)
            for (e in returnServices!!) {
                e.writeToParcel(out, flags)
            }
        }
        // Nested objects are written as a presence flag followed by the object's own fields,
        // matching the flag checks in the constructor.
        if (analytics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analytics!!.writeToParcel(out, flags)
        }

        if (originalSearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            originalSearch!!.writeToParcel(out, flags)
        }
        // The five booleans are written as 0 or 1 ints and the status value as a raw int, in the
        // same order as the last six constructor reads.
        out.writeInt(if (showEarlierOutword) 1 else 0)
        out.writeInt(if (showLaterOutword) 1 else 0)
        out.writeInt(if (showEarlierReturn) 1 else 0)
        out.writeInt(if (showLaterReturn) 1 else 0)
        out.writeInt(if (isPromoAppliedOnJourney) 1 else 0)
        out.writeInt(promoAppliedStatusMessage)
    }

    /**
     * A null list and an empty list both count as having no services.
     */
    fun hasOutwardServices() = !outwardServices.isNullOrEmpty()
    fun hasReturnServices() = !returnServices.isNullOrEmpty()
    fun hasServices() = hasOutwardServices() || hasReturnServices()

    fun getOutwordFirstServiceDepartureTime(): String =
        outwardServices?.firstOrNull()?.departureTime ?: ""

    fun getOutwordFirstServiceArrivalTime(): String =
        outwardServices?.firstOrNull()?.arrivalTime ?: ""

    /**
     * The isNullOrEmpty guard keeps the index at size-1 ≥ 0; with three services the departure
     * time of index 2 is returned, or "" if that time is null.
     */
    fun getOutwordLastServiceDepartureTime() : String  =
        if (outwardServices.isNullOrEmpty()) "" else outwardServices?.get(outwardServices!!.size-1)?.departureTime ?: ""

    fun getReturnFirstServiceDepartureTime(): String =
        returnServices?.firstOrNull()?.departureTime ?: ""

    fun getReturnFirstServiceArrivalTime(): String =
        returnServices?.firstOrNull()?.arrivalTime ?: ""

    fun getReturnLastServiceDepartureTime() : String  =
        if (returnServices.isNullOrEmpty()) "" else returnServices?.get(returnServices!!.size-1)?.departureTime ?: ""

    /**
     * Creator builds instances through the private Parcel constructor; newArray supplies arrays of
     * nulls for parcelled arrays.
     */
    class Creator : Parcelable.Creator<SelvoDor> {
        override fun createFromParcel(parcel: Parcel) = SelvoDor(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SelvoDor>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelvoDor> = Creator()
    }
}
