package app.cytania

import kotlinx.datetime.Instant
import wallet.remote.model.TicketLegDto

/**
 * One leg of a wallet ticket's journey: where and when it runs, which portion of the ticket it
 * belongs to (operator: OUTWARD or RETURN) and its place among that portion's legs.
 */
data class Journey2(
    val id: String,
    val ticketId: String,
    val operator: KmmIdType,
    val isOutward: Boolean,
    val legIndex: Long,
    val origin: String?,
    val destination: String?,
    val departureDate: Instant?,
    val arrivalDate: Instant?,
    val passengerCount: Long?,
    val passengerType: String?,
    val ticketParts: List<TicketLegDto>?,
)
