package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * Request body for the extras of a journey: the shopping conversation and the chosen services and
 * prices of the outward and return journeys.
 */
data class JourneyExtrasRequest(
    @SerializedName("conversation-token")
    val conversationToken: String = "",
    @SerializedName("leg-Solution-ID_O")
    val serviceIdOutward: String = "",
    @SerializedName("price-ID_O")
    val fareIdOutward: String = "",
    @SerializedName("legSolutionID_R")
    val serviceIdReturn: String = "",
    @SerializedName("price-ID_R")
    val fareIdReturn: String = ""
)
