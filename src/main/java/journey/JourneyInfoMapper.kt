/*
 * Turns a Price into a JourneyDto, copying the station codes across and cutting the departure
 * string into its date and time parts.
 */
package journey

import app.claims.Price
import welvidex.remote.models.JourneyDto
import welvidex.remote.models.StationDto

/** Maps the fare of a delay-repay ticket link to the journey the link request sends. */
class JourneyInfoMapper {

    /** The two ends by NLC and CRS (no names), and the outward departure split into date and "HH:mm". */
    fun map(price: Price): JourneyDto {
        val departure = price.departureTime
        // For "xT09:15:30" the date is "x" and the time is "09:15". With no T, the whole string is
        // the date and the time is null. A null departure gives null for both.
        return JourneyDto(
            StationDto(price.origin.nlc, null, price.origin.code),
            StationDto(price.destination.nlc, null, price.destination.code),
            departure?.substringBefore('T'),
            departure?.substringAfter('T', "")?.take(5)?.ifEmpty { null }
        )
    }
}
