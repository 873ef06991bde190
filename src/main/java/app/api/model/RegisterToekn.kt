/*
 * Gson request body that registers a device token, sending the token together with the app id,
 * device name, device type and firmware version.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class RegisterToekn(
        @SerializedName("appId")
        private val appId: String,

        @SerializedName("deviceName")
        private val deviceName: String,

        @SerializedName("deviceType")
        private val deviceType: String,

        @SerializedName("firmwareVersion")
        private val firmwareVersion: String,

        @SerializedName("token")
        private val token: String
)
