package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * One coach of a train on the seat map: its letter, its class and its seats.
 */
data class CoachInfo(
    @SerializedName("coach-letter")
    val coachLetter: String? = null,
    @SerializedName("class")
    val coachClass: String? = null,
    @SerializedName("seats")
    val seats: List<Seat>? = null
)
