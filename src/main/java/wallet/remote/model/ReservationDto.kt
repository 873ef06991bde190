/*
 * Serializable reservation record holding a direction, a type, place entries, timetable and fare
 * ids, and a count of places reserved.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key must appear in the input, though its value may be null.
 */
@Serializable
data class ReservationDto(
    @SerialName("direction") val direction: String?,
    @SerialName("type") val type: String?,
    @SerialName("places") val places: List<JourneyLegReservationPlaceDto>?,
    @SerialName("timetable-journey-id") val timetableJourneyId: Int?,
    @SerialName("fare-id") val fareId: Int?,
    @SerialName("places-reserved") val placeReserved: Int?,
    @SerialName("time-table-leg-id") val timetablelegId: Int?,
)
