/*
 * Describes one timetable entry: its direction, departure and arrival times, number of changes and
 * duration.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Times stay raw strings and duration a bare Int with no unit set here; every key is optional and
 * decodes to null when absent.
 */
@Serializable
data class JourneyTimeTableList(
    @SerialName("journey-direction") val journeyDirection: String? = null,
    @SerialName("departure-time") val departureTime: String? = null,
    @SerialName("arrival-time") val arrivalTime: String? = null,
    @SerialName("no-of-changes") val noOfChanges: Int? = null,
    @SerialName("duration") val duration: Int? = null
)
