package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * The seat preferences offered for a journey, and whether a reservation is MANDATORY, OPTIONAL or
 * not possible on the outward and return journeys.
 */
data class SeatPreferenceData(
    @SerializedName("seat-groups")
    val seatGroups: ArrayList<SeatGroup>? = null,
    @SerializedName("outward-reservation")
    val outwardReservation: String? = null,
    @SerializedName("return-reservation")
    val returnReservation: String? = null
)
