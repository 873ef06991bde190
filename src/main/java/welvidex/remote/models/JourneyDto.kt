/*
 * Serializable request data: two stations plus a date and a time kept as free strings, each
 * optional.
 */
package welvidex.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The journey a delay-repay link is asked for. */
@Serializable
data class JourneyDto(
    @SerialName("origin") val origin: StationDto,
    @SerialName("destination") val destination: StationDto,
    @SerialName("date") val date: String?,
    @SerialName("time") val time: String?
)

/**
 * A station may carry any mix of its nlc, name and crs, as all three are nullable.
 */
@Serializable
data class StationDto(
    @SerialName("nlc") val nlc: String?,
    @SerialName("name") val name: String?,
    @SerialName("crs") val crs: String?
)
