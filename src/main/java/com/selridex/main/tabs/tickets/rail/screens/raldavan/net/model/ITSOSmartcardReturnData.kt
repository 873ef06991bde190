package com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model

import com.google.gson.annotations.SerializedName

/**
 * The smartcard chosen to carry the tickets: its full number (the screens show its last digits)
 * and the text naming where the tickets are loaded onto it.
 */
data class ITSOSmartcardReturnData(
    @SerializedName("itso-smartcard-number-unmasked") val itsoSmartcardNumberUnmasked: String? = null,
    @SerializedName("itso-smartcard-load-at-location-description") val itsoSmartcardLoadAtLocationDescription: String? = null
)
