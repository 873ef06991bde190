/*
 * Gson model of one payment option. Every parameter has a default, so a key missing from the JSON
 * leaves its field null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.google.gson.annotations.SerializedName

/**
 * A way the customer can pay: its id (a PaymentType value) and, for a saved card, the card paid
 * with by default.
 */
data class PaymentMethod(
    @SerializedName("id") val id: String? = null,
    @SerializedName("default-payment-card") val defaultPaymentCard: DefaultPaymentCard? = null
) {
    data class DefaultPaymentCard(
        @SerializedName("card-number") val cardNumber: String? = null
    )
}
