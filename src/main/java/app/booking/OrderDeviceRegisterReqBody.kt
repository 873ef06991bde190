/*
 * Request body that registers a device against an order, with app and firmware details plus the
 * order id and auth token; keys are camelCase except oauthtoken.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderDeviceRegisterReqBody(
    @SerializedName("appId") val appId: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("firmwareVersion") val firmwareVersion: String?,
    @SerializedName("oauthtoken") val oAuthToken: String?,
    @SerializedName("orderId") val orderID: String?
)
