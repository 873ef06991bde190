package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes.
 */
data class OrderConfirmResponse(
    @c_2("links")
    val links: Links? = null,
    @c_2("o-auth-token")
    val oAuthToken: String? = null,
    @c_2("order-id")
    val orderId: String? = null
) {
    data class Links(
        @c_2("self")
        val self: String? = null
    )
}
