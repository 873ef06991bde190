/*
 * Holds a smartcard's details as eleven nullable strings filled by Gson from hyphenated JSON keys,
 * and lets the record pass between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order and CREATOR reads them back positionally into the primary
 * constructor, so the two must stay in step. getSmartcardMasked builds a display label from isrn,
 * tagging child cards as decided by isChildCard.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.ticketing.UiUtils

data class ITSOSmartCardDetails(
    // Which station a ticket should be loaded at, if applicable.
    @SerializedName("load-at-station")
    var loadAtStation: String? = null,
    // Collection date, if any
    @SerializedName("collection-date")
    var collectionDate: String? = null,
    // Nickname if any
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("isrn-number")
    var isrn: String? = null,
    // Expiry date if card has one
    @SerializedName("expiry-date")
    val expiryDate: String? = null,
    @SerializedName("garvoria-number")
    val garvoriaNumber: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("reference")
    var cardDescription: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("first-name")
    val firstName: String? = null,
    @SerializedName("last-name")
    val lastName: String? = null
) : Parcelable {
    companion object {
        const val CHILD = "child"
        const val ADULT = "Adult"

        @JvmField
        val CREATOR: Parcelable.Creator<ITSOSmartCardDetails> = object : Parcelable.Creator<ITSOSmartCardDetails> {
            override fun createFromParcel(parcel: Parcel): ITSOSmartCardDetails {
                // Reads positionally: the nth readString fills the nth constructor parameter,
                // matching the write order in writeToParcel, so reordering either side silently
                // swaps values between fields.
                return ITSOSmartCardDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ITSOSmartCardDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Starts from all-null defaults and fills only the card number and description.
     */
    constructor(isrn: String?, cardDescription: String?) : this() {
        this.isrn = isrn
        this.cardDescription = cardDescription
    }
    /**
     * Returns null when isrn is null; otherwise the text from UiUtils.lastFourChars, with "
     * (child)" appended for child cards.
     */
    fun getSmartcardMasked(): String? {
        return isrn?.let {
            UiUtils.lastFourChars(it).let { maskedNumber ->
                if (isChildCard()) "$maskedNumber (child)" else maskedNumber
            }
        }
    }

    fun isChildCard(): Boolean {
        // Case-insensitive, so "Child" or "CHILD" also match; a null description gives false.
        return cardDescription.equals(CHILD, ignoreCase = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eleven fields, nulls included, in the same order CREATOR reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(loadAtStation)
        writeString(collectionDate)
        writeString(nickname)
        writeString(isrn)
        writeString(expiryDate)
        writeString(garvoriaNumber)
        writeString(status)
        writeString(cardDescription)
        writeString(title)
        writeString(firstName)
        writeString(lastName)
    }
}
