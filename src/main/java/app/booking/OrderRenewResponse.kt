/*
 * Gson target for the order-renewal response. Because every property has a default, Kotlin
 * generates a no-argument constructor, so fields missing from the JSON stay null. The order id and
 * payment total can be read at the top level or under "data", and each location may be null
 * independently. Every nested type also implements Serializable, which Java serialization of the
 * whole object requires.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderRenewResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("data")
    var orderData: Data? = null,
    @SerializedName("links")
    var links: Links? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("o-auth-token")
    var oauthToken: String? = null,
    @SerializedName("order-id")
    var orderId: String? = null,
    @SerializedName("payment-total")
    var paymentTotal: String? = null
) : Serializable {

    data class Data(
        @SerializedName("order-id")
        var orderId: String? = null,
        @SerializedName("payment-total")
        var paymentTotal: String? = null
    ) : Serializable

    data class Links(
        @SerializedName("self")
        var self: String? = null
    ) : Serializable

    /**
     * With a List<Any> type, Gson fills elements with generic values such as maps, lists, strings
     * and doubles, not typed objects.
     */
    data class Meta(
        @SerializedName("attributions")
        var attributions: List<Any>? = null
    ) : Serializable
}
