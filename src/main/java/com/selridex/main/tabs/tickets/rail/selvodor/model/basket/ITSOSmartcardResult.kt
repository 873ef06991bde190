/*
 * Holds a smartcard lookup response that Gson parses from JSON, and lets it pass through an
 * Android Parcel. Each nullable field is written as an int presence flag (1 or 0), followed by its
 * value only when the flag is 1. The Parcel constructor reads the same flags in the same order, so
 * the two must change together. Card lists are written as a size followed by each element's own
 * parcel form, both at top level and inside the nested ITSOSmartcardData wrapper.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ITSOSmartcardResult(
    val data1: ITSOSmartcardData? = null,
    @SerializedName("status-code") val statusCode1: Int? = null,
    @SerializedName("data") val itsoSmartcards: List<ITSOSmartCardDetails>? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: wrapper, status code, list, success, message. Any
     * mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ITSOSmartcardData(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ITSOSmartCardDetails>(size).apply {
                repeat(size) { add(ITSOSmartCardDetails.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data1?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        statusCode1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        itsoSmartcards?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (details in it) {
                details.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // writeString accepts null and readString returns it as null, so message needs no presence
        // flag.
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    data class ITSOSmartcardData(
        @SerializedName("data") val itsoSmartcards: List<ITSOSmartCardDetails>? = null
    ) : Parcelable {

        /**
         * Uses the same flag, size and elements layout as the outer list, and must match
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ITSOSmartCardDetails>(size).apply {
                    repeat(size) { add(ITSOSmartCardDetails.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itsoSmartcards?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (details in it) {
                    details.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ITSOSmartcardData> {
            override fun createFromParcel(parcel: Parcel) = ITSOSmartcardData(parcel)
            override fun newArray(size: Int): Array<ITSOSmartcardData?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ITSOSmartcardResult> {
        override fun createFromParcel(parcel: Parcel) = ITSOSmartcardResult(parcel)
        override fun newArray(size: Int): Array<ITSOSmartcardResult?> = arrayOfNulls(size)
    }
}
