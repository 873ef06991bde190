/*
 * Bundles one booking entity with lists of ticket entities and booking tickets.
 */
package app.weltavio

import app.service.BookingEntity
import app.service.BookingTicket
import app.service.TicketEntity

data class WelviDexInfoEntity(val bookingEntity: BookingEntity, val ticketsEntity: List<TicketEntity>, val claimsEntity: List<BookingTicket>) {
}
