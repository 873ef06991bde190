package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * The seat preferences offered for a journey, and whether a reservation is MANDATORY, OPTIONAL or
 * not possible on the outward and return journeys.
 */
data class SeatPreferenceData(
    @c_2("seat-groups")
    val seatGroups: ArrayList<SeatGroup>? = null,
    @c_2("outward-reservation")
    val outwardReservation: String? = null,
    @c_2("return-reservation")
    val returnReservation: String? = null
)
