package app.booking.model3

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.SingleBackendData

/**
 * The answer to a seat reservation: the seats given on each leg, under "data".
 */
class SeatReservationResult : SingleBackendData<SeatReservationResult.Reservations>() {

    data class Reservations(
        @SerializedName("reservations")
        val reservations: List<LegSeats>? = null
    )

    data class LegSeats(
        @SerializedName("leg-id")
        val legId: String? = null,
        @SerializedName("departure-location")
        val departureLocation: String? = null,
        @SerializedName("arrival-location")
        val arrivalLocation: String? = null,
        @SerializedName("seats")
        val seats: List<String>? = null
    )
}
