/*
 * Models the reply to creating an order, mapping hyphenated and plain JSON keys; every field is
 * nullable, so absent keys leave nulls.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderCreateResponse(
    @SerializedName("code") var code: String?,
    @SerializedName("data") var orderData: Data?,
    @SerializedName("links") var links: Links?,
    @SerializedName("message") var message: String?,
    @SerializedName("meta") var meta: Meta?,
    @SerializedName("o-auth-token") var oauthToken: String?,
    @SerializedName("order-id") var orderId: String?,
    @SerializedName("payment-total") var paymentTotal: String?
) : Serializable {
    /**
     * order-id and payment-total appear both here and at the top level; the class does not
     * reconcile the two copies.
     */
    data class Data(
        @SerializedName("order-id") var orderId: String?,
        @SerializedName("payment-total") var paymentTotal: String?
    ) :
        Serializable

    /**
     * Attributions are typed as Any, so Gson yields generic maps, lists or primitives for each
     * element.
     */
    data class Meta(
        @SerializedName("attributions") var attributions: List<Any>?
    ) :
        Serializable

    data class Links(@SerializedName("self") var self: String?) : Serializable
}
