package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import com.google.gson.annotations.SerializedName

/**
 * Confirms a card enrolled on the payment page: the page's session and, for a new card, the shop
 * it was enrolled with.
 */
data class ConfirmPaymentCardRequest(
        @SerializedName("payment-session-id") val paymentSessionId: String?,
        @SerializedName("shop-id") val shopId: String?
)
