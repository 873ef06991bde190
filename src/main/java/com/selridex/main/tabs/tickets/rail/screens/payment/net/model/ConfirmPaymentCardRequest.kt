package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Confirms a card enrolled on the payment page: the page's session and, for a new card, the shop
 * it was enrolled with.
 */
data class ConfirmPaymentCardRequest(
        @c_2("payment-session-id") val paymentSessionId: String?,
        @c_2("shop-id") val shopId: String?
)
