package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * Request body for the seat map of one leg of a journey.
 */
data class CoachDataRequest(
    @SerializedName("journey-id")
    val journeyId: String,
    @SerializedName("leg")
    val leg: Int
)
