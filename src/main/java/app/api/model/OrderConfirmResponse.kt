/*
 * Gson model of an order confirmation reply whose properties map to hyphenated JSON keys; every
 * field is nullable and defaults to null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class OrderConfirmResponse(
    @SerializedName("links")
    val links: Links? = null,
    @SerializedName("o-auth-token")
    val oAuthToken: String? = null,
    @SerializedName("order-id")
    val orderId: String? = null
) {
    data class Links(
        @SerializedName("self")
        val self: String? = null
    )
}
