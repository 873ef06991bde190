/*
 * A Gson model whose outer object and both inner fields are nullable, so a reply with no data key
 * reads as data = null.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply of Products_Validate: whether the document check passed, and the message if not. */
data class FirstResultResponse(
    @SerializedName("data") val data: Data?
) : Serializable {
    data class Data(
        @SerializedName("success") val success: Boolean?,
        @SerializedName("message") val message: String?
    ) : Serializable
}
