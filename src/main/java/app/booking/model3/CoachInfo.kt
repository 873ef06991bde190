package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * One coach of a train on the seat map: its letter, its class and its seats.
 */
data class CoachInfo(
    @c_2("coach-letter")
    val coachLetter: String? = null,
    @c_2("class")
    val coachClass: String? = null,
    @c_2("seats")
    val seats: List<Seat>? = null
)
