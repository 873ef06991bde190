package com.selridex.feature.refunds.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A refund begun on the backend: the amount due in pence (of the total paid, less the admin fee), how the booking was paid (the payment
 * method and the card number, of which the screens show the last four digits) and the payment
 * gateway request that the confirm and cancel calls name.
 */
@Parcelize
data class BeginRefundData(
    @SerializedName("booking-reference") val bookingReference: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("payment-method") val paymentMethod: String? = null,
    @SerializedName("card-number") val cardNumber: String? = null,
    @SerializedName("payment-gateway-request-id") val paymentGatewayRequestId: String? = null,
    @SerializedName("total-paid") val totalPaid: Int? = null,
    @SerializedName("admin-fee") val adminFee: Int? = null,
) : Parcelable
