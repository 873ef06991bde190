package app.service

/**
 * One leg of a stored ticket portion, as the wallet mappers read and build it: the ticket it
 * belongs to, its portion (operator), direction and place among the portion's legs, and its
 * parts as JSON text.
 */
data class LegEntity(
    val id: String,
    val ticketId: String,
    val operator: String?,
    val isOutward: Boolean,
    val origin: String?,
    val destination: String?,
    val validFrom: String?,
    val validTo: String?,
    val passengerCount: Long?,
    val passengerType: String?,
    val ticketParts: String?,
    val legIndex: Long,
)
