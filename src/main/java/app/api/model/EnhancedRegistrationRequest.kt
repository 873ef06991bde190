package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Body that registers a customer's device token for push notifications.
 */
data class EnhancedRegistrationRequest(
        @SerializedName("user-id")
        private val userId: String?,

        @SerializedName("device-token")
        private val deviceToken: String)
