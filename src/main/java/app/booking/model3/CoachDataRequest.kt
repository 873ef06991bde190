package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for the seat map of one leg of a journey.
 */
data class CoachDataRequest(
    @c_2("journey-id")
    val journeyId: String,
    @c_2("leg")
    val leg: Int
)
