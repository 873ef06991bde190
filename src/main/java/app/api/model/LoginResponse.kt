package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The tokens of a signed-in customer, from login, registration and token refresh.
 */
data class LoginResponse(
    @SerializedName("access-token") val accessToken: String?,
    @SerializedName("refresh-token") val refreshToken: String?,
    @SerializedName("customer-key") val customerKey: String?,
)
