/*
 * Maps a JSON response with a "data" list of type entries, a "links" object and an "oauth-token"
 * string.
 */
package garvoria

import com.google.gson.annotations.SerializedName

data class BrarozaTypeListResponse(
    @SerializedName("data")
    val data: ArrayList<BrarozaTypeListResponseData>? = ArrayList(),

    @SerializedName("links")
    private val links: Links = Links(),

    @SerializedName("oauth-token")
    val oauthtoken: String? = null
)
