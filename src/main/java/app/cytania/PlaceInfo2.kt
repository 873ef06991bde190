package app.cytania

import kotlinx.datetime.Instant

/** One portion (outward or return) of a wallet ticket: when it may be reserved and used. */
data class PlaceInfo2(
    val name: String?,
    val reservationFrom: Instant?,
    val reservationTo: Instant?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val day: String?,
    val period: String?,
)
