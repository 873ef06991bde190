package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Body that registers this device's push token: the app id, the device name, its platform and
 * version, and the token.
 */
data class RegisterTokenRequest(
        @SerializedName("app-id")
        private val appId: String,

        @SerializedName("device-name")
        private val deviceName: String,

        @SerializedName("platform")
        private val platform: String,

        @SerializedName("version")
        private val version: String,

        @SerializedName("token")
        private val token: String)
