/*
 * Ticket id, trip id, portion, direction flag and leg index, all nullable.
 */
package app.storage

data class LegKeys(
    val ticketId : String?,
    val tripId : Long?,
    val ticketPortion : String?,
    val outward : Boolean?,
    val legIndex : Long?
    )
