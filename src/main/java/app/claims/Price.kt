/*
 * Groups the fare's two stations with its codes and times. Every field except the two stations may
 * be null.
 */
package app.claims

import app.service.Location

/**
 * The fare a delay-repay ticket link is asked for: its two ends, the fare's route and ticket codes,
 * and the outward departure and arrival times (ISO date-times).
 */
data class Price(
    val origin: Station,
    val destination: Station,
    val routeCode: String?,
    val ticketCode: String?,
    val departureTime: String?,
    val arrivalTime: String?,
) {
    /** One end of the fare: [code] is the station's CRS, [nlc] its NLC. */
    data class Station(val code: String?, val nlc: String?) {
        /**
         * Lets callers pass a Location directly; WelviDexTicketRequest.price uses it for both
         * ends.
         */
        constructor(location: Location) : this(location.crs, location.nlc)
    }
}
