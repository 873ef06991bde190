/*
 * Reply to a device registration: nested Data carries client credentials from hyphenated keys,
 * Links holds the self link, and an auth token sits at the top level.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderDeviceRegisterResponse(
    @SerializedName("data") var data: Data?,
    @SerializedName("links") var links: Links?,
    @SerializedName("o-auth-token") var oAuthToken: String?
) {
    data class Data(
        @SerializedName("client-id") var clientId: String?,
        @SerializedName("client-secret") var clientSecret: String?
    )

    data class Links(
        @SerializedName("self") var self: String?
    )
}
