package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for the extras of a journey: the shopping conversation and the chosen services and
 * prices of the outward and return journeys.
 */
data class JourneyExtrasRequest(
    @c_2("conversation-token")
    val conversationToken: String = "",
    @c_2("leg-Solution-ID_O")
    val serviceIdOutward: String = "",
    @c_2("price-ID_O")
    val fareIdOutward: String = "",
    @c_2("legSolutionID_R")
    val serviceIdReturn: String = "",
    @c_2("price-ID_R")
    val fareIdReturn: String = ""
)
