package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the customer login: the user name, the password and the device id.
 */
data class LoginRequest(
        @SerializedName("username")
        private val username: String,

        @SerializedName("password")
        private val password: String,

        @SerializedName("deviceuuid")
        private val deviceUuid: String)
