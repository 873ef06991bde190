package claims

import app.cytania.KmmUniqueId

/**
 * A stored delay repay claim: [title] is its claim reference, [start] and [end] the journey's
 * stations, [amount] the journey's departure (ISO date-time), [terms] the ticket of the trip it is
 * claimed for and [status] the claim's state; [ticketReference] names the claimed ticket, if any.
 */
data class Claim(
    val title: String?,
    val start: Station?,
    val end: Station?,
    val amount: String?,
    val terms: KmmUniqueId?,
    val status: String?,
    val ticketReference: String?,
) {
    /** A station of the claimed journey, by its name. */
    data class Station(val value: String)
}
