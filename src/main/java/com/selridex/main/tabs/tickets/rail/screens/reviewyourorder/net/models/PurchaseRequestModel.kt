package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Buys the basket: its watchdog, the terms agreed, the amount in pence, the customer's delivery
 * details, how it is paid (and, for a saved card, the card's agreement), where the payment page
 * returns, and the device the purchase comes from.
 */
@Parcelize
data class PurchaseRequestModel(
    @SerializedName("basket-watch-dog") val basketWatchDog: String?,
    @SerializedName("terms-and-conditions-agreed") val isTermsAndConditionsAgreed: Boolean,
    @SerializedName("amount") val amount: Int,
    @SerializedName("customer-data") val customerData: CustomerDataModel?,
    @SerializedName("payment-method") val paymentMethod: String?,
    @SerializedName("success-url") val successUrl: String?,
    @SerializedName("fail-url") val failUrl: String?,
    @SerializedName("agreement-id") val agreementId: String?,
    @SerializedName("customer-device-id") var customerDeviceId: String?
) : Parcelable
