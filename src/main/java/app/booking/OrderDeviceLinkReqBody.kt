/*
 * Links a device to an order; the clientId property is sent as deviceId.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderDeviceLinkReqBody(
    @SerializedName("deviceId") val clientId: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("oauthToken") val token: String?
)
