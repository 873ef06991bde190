/*
 * Request body that confirms an order, sending the payment transaction reference, order id, auth
 * token and payment method under lowercase keys.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderConfirmReqBody(
    @SerializedName("psptransactionreference") val transactionReference: String?,
    @SerializedName("orderid") val orderId: String?,
    @SerializedName("oauthtoken") val oAuthToken: String?,
    @SerializedName("paymentmethod") val paymentMethod: String?
    )
