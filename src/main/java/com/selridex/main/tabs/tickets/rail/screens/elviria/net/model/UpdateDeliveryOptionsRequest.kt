package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

/**
 * Chooses how the tickets of a booking are delivered: the booking's record locator and the code
 * of one of the delivery options offered for it.
 */
data class UpdateDeliveryOptionsRequest(
    @SerializedName("record-locator") val recordLocator: String,
    @SerializedName("delivery-option-code") val deliveryOptionCode: String
)
