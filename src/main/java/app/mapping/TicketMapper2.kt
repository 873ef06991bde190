/*
 * Builds one Journey2 for each ticket leg, with an id that is unique within the ticket, made from
 * the ticket id, the direction and the leg index.
 */
package app.mapping

import app.cytania.Journey2
import app.cytania.KmmIdType
import app.datetime.DateTimeConverter
import wallet.remote.model.TicketDto
import wallet.remote.model.TicketLegDto

/** Maps one leg DTO of a wallet ticket to the shared [Journey2], keeping its index in the portion. */
class TicketMapper2 {

    fun mapTicket(ticket: TicketDto, index: Int, leg: TicketLegDto, isOutward: Boolean): Journey2 {
        // A ticket without an id falls back to its booking reference, turned into text.
        val ticketId = ticket.id ?: ticket.bookingReference.toString()
        // For ticket id ABC, the return leg at index 1 gets the id ABC-R-1 and the outward leg at
        // index 1 gets ABC-O-1, so the two directions never clash. Missing adult or child counts
        // are taken as zero, and only this leg goes into ticketParts.
        return Journey2(
            id = "$ticketId-${if (isOutward) "O" else "R"}-$index",
            ticketId = ticketId,
            operator = if (isOutward) KmmIdType.OUTWARD else KmmIdType.RETURN,
            isOutward = isOutward,
            legIndex = index.toLong(),
            origin = leg.originName,
            destination = leg.destinationName,
            departureDate = DateTimeConverter.toInstant(leg.aimedDepartureTime),
            arrivalDate = DateTimeConverter.toInstant(leg.aimedArrivalTime),
            passengerCount = (ticket.adultsCount ?: 0L) + (ticket.childrenCount ?: 0L),
            passengerType = ticket.passenger?.ageGroup,
            ticketParts = listOf(leg),
        )
    }
}
