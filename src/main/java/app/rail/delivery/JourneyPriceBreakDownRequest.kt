/*
 * Request body for a journey's price breakdown, with the same token, leg solution and price ID
 * keys as ElviRiaOptionsRequest plus an is-season flag.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty strings or false, so callers set only the ones they need.
 */
data class JourneyPriceBreakDownRequest(
    @SerializedName("conversation-Token")
    var conversationToken: String = "",
    @SerializedName("leg-Solution-ID_O")
    var legSolutionIdOutward: String = "",
    @SerializedName("leg-Solution-ID_R")
    var legSolutionIdReturn: String = "",
    @SerializedName("price-ID_O")
    var priceIdOutward: String = "",
    @SerializedName("price-ID_R")
    var priceIdReturn: String = "",
    @SerializedName("is-season")
    var isSeason: Boolean = false,
)
