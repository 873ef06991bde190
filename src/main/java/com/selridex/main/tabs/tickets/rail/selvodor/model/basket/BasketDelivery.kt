/*
 * Gson maps the backend's hyphenated JSON keys onto these parcelable holders through the
 * SerializedName alias c_2, and @Parcelize generates their parcel code, so basket delivery data
 * can pass between Android components. Both properties default to null, so a missing key leaves
 * them null.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import com.selridex.app.model.basket.FulfilmentType
import kotlinx.parcelize.Parcelize

/**
 * How a basket's tickets reach the passenger: the chosen delivery option and, for smartcard
 * delivery, the card.
 */
@Parcelize
data class BasketDelivery(
    @c_2("selected-delivery-option") val selectedDeliveryOption: SelectedDeliveryOption? = null,
    @c_2("itso-smartcard-details") val itsoSmartCardDetails: ITSOSmartCardDetails? = null
) : Parcelable {

    /**
     * fulfilmentTypeName is worked out on every read and never stored. It scans values() in order,
     * and the first constant whose value equals fulfilmentType wins.
     */
    @Parcelize
    data class SelectedDeliveryOption(
        @c_2("fulfilment-type") val fulfilmentType: String? = null,
        @c_2("display-name") val displayName: String? = null,
        @c_2("collection-location") val collectionLocation: String? = null
    ) : Parcelable {

        /**
         * The fulfilment type named by the code; a code that names none is UNKNOWN, no code null.
         */
        val fulfilmentTypeName: FulfilmentType?
            get() = fulfilmentType?.let { code -> FulfilmentType.values().firstOrNull { it.getValue() == code } ?: FulfilmentType.UNKNOWN }
    }
}
