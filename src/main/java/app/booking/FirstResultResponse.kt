package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply of Products_Validate: its result code and message. */
data class FirstResultResponse(
    @SerializedName("code") var code: String?,
    @SerializedName("message") var message: String?
) : Serializable
