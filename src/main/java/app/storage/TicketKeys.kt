/*
 * Ticket id, trip id and portion, as in LegKeys, all nullable.
 */
package app.storage

data class TicketKeys(
    val ticketId : String?,
    val tripId : Long?,
    val ticketPortion : String?
)
