package app.api.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable so the response can be stored or passed in a Bundle; nested Data and Links implement
 * it as well.
 */
data class RefreshPurchaseTokenResponse(
    @c_2("data")
    val data: Data? = null,
    @c_2("links")
    val links: Links? = null
) : Serializable {
    data class Data(
        @c_2("refresh-oauth-token")
        val refreshToken: String? = null
    ) : Serializable

    data class Links(
        @c_2("self")
        val self: String? = null
    ) : Serializable
}
