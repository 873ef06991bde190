/*
 * Describes one reserved place by its coach, place id and passenger.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" is read into placeId.
 */
@Serializable
data class JourneyLegReservationPlaceDto(
    @SerialName("coach") val coach: String?,
    @SerialName("id") val placeId: String?,
    @SerialName("passenger-id") val passengerId: String?
)
