package claims

import app.cytania.KmmUniqueId

/**
 * One delay repay claim of a booking, as the claims screen lists it: its claim reference
 * ([journeyId]), the journey's two ends and departure, the ticket claimed for (null when the claim
 * names no ticket) and the claim's status.
 */
data class DelayRepayClaim(
    val bookingReference: String,
    val journeyId: String?,
    val origin: String,
    val destination: String,
    val journeyDate: String,
    val ticket: KmmUniqueId?,
    val status: String?,
)
