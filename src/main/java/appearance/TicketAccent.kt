/*
 * Holds one colour constant. It is a Long because the literal, with its top byte set, is above
 * Int.MAX_VALUE.
 */
package appearance

/** Icon colours (ARGB) of the ticket cards; e-tickets and TOD tickets take the brand colour (colorPrimary). */
object TicketAccent {
    const val eTicket: Long = 0xFF0B5D3B
}
