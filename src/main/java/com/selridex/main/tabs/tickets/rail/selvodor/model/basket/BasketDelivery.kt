package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.basket.FulfilmentType
import kotlinx.parcelize.Parcelize

/**
 * How a basket's tickets reach the passenger: the chosen delivery option and, for smartcard
 * delivery, the card.
 */
@Parcelize
data class BasketDelivery(
    @SerializedName("selected-delivery-option") val selectedDeliveryOption: SelectedDeliveryOption? = null,
    @SerializedName("itso-smartcard-details") val itsoSmartCardDetails: ITSOSmartCardDetails? = null
) : Parcelable {

    @Parcelize
    data class SelectedDeliveryOption(
        @SerializedName("fulfilment-type") val fulfilmentType: String? = null,
        @SerializedName("display-name") val displayName: String? = null,
        @SerializedName("collection-location") val collectionLocation: String? = null
    ) : Parcelable {

        /**
         * The fulfilment type named by the code; a code that names none is UNKNOWN, no code null.
         */
        val fulfilmentTypeName: FulfilmentType?
            get() = fulfilmentType?.let { code -> FulfilmentType.values().firstOrNull { it.getValue() == code } ?: FulfilmentType.UNKNOWN }
    }
}
