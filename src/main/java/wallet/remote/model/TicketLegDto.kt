package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single leg (segment) of a ticket journey.
 */
@Serializable
data class TicketLegDto(
    @SerialName("departure-location")
    val originName: String? = null,

    @SerialName("arrival-location")
    val destinationName: String? = null,

    @SerialName("departure-time")
    val aimedDepartureTime: String? = null,

    @SerialName("arrival-time")
    val aimedArrivalTime: String? = null,

    @SerialName("arrival-station-crs")
    val arrivalStationCrs: String? = null,

    @SerialName("departure-station-crs")
    val departureStationCrs: String? = null,

    @SerialName("mode")
    val mode: String? = null,

    @SerialName("operator-name")
    val operator: String? = null,

    @SerialName("reservations")
    val reservations: List<ReservationDto>? = null,

    @SerialName("wallet-origin-crs")
    val walletOriginCrs: String? = null,

    @SerialName("wallet-origin")
    val walletOrigin: String? = null,

    @SerialName("wallet-destination")
    val walletDestination: String? = null,

    @SerialName("wallet-destination-crs")
    val walletDestinationCrs: String? = null,
)
