package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a seat reservation on a journey: the seats asked for (none: the first free
 * ones), the number of passengers and the class.
 */
data class SeatReservationRequest(
    @c_2("journey-id")
    val journeyId: String,
    @c_2("seats")
    val seats: List<String>? = null,
    @c_2("passengers")
    val passengers: Int = 1,
    @c_2("class")
    val fareClass: String = "STANDARD"
)
