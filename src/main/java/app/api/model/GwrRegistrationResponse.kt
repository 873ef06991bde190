package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply of the loyalty registration: whether it succeeded and the backend's message. */
data class GwrRegistrationResponse(
    @SerializedName("is-success")
    var isSuccess: Boolean? = null,

    @SerializedName("message")
    var message: String? = null
) : Serializable
