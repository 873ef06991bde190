package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to the push-notification registration of a signed-in device: whether the backend took the
 * registration, and the signed token it hands back for the device, if any.
 */
class EnhancedRegistrationResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,

    @SerializedName("token")
    val token: String? = null
)
