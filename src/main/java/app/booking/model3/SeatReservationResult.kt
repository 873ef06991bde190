/*
 * Gson fills the answer to a reservation. The response's data holds a Reservations, whose list has
 * one LegSeats per leg with the leg's end points and the seats given on it; any field the backend
 * leaves out stays null.
 */
package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2
import com.selridex.net.models.SingleBackendData

/**
 * The answer to a seat reservation: the seats given on each leg, under "data".
 */
class SeatReservationResult : SingleBackendData<SeatReservationResult.Reservations>() {

    data class Reservations(
        @c_2("reservations")
        val reservations: List<LegSeats>? = null
    )

    data class LegSeats(
        @c_2("leg-id")
        val legId: String? = null,
        @c_2("departure-location")
        val departureLocation: String? = null,
        @c_2("arrival-location")
        val arrivalLocation: String? = null,
        @c_2("seats")
        val seats: List<String>? = null
    )
}
