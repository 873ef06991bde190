package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so the response can be stored or passed in a Bundle; nested Data and Links implement
 * it as well.
 */
data class RefreshPurchaseTokenResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("links")
    val links: Links? = null
) : Serializable {
    data class Data(
        @SerializedName("refresh-oauth-token")
        val refreshToken: String? = null
    ) : Serializable

    data class Links(
        @SerializedName("self")
        val self: String? = null
    ) : Serializable
}
