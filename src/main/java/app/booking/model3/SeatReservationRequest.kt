package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * Request body for a seat reservation on a journey: the seats asked for (none: the first free
 * ones), the number of passengers and the class.
 */
data class SeatReservationRequest(
    @SerializedName("journey-id")
    val journeyId: String,
    @SerializedName("seats")
    val seats: List<String>? = null,
    @SerializedName("passengers")
    val passengers: Int = 1,
    @SerializedName("class")
    val fareClass: String = "STANDARD"
)
