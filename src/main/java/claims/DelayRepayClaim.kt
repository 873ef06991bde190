package claims

import app.cytania.KmmUniqueId

/** One delay repay claim of a booking, as the claims screen lists it; [ticket] is null when the claim names no ticket. */
data class DelayRepayClaim(
    val bookingReference: String,
    val journeyId: String?,
    val ticket: KmmUniqueId?,
)
