/*
 * Builds one LegTicket from a ticket DTO combined with a single one of its legs, mixing
 * ticket-level identity with the leg's stations, times, reservations and travel details.
 * Ticket-level fields come only from ticketDto, so results built from legs of the same ticket
 * share id, ticketId and idType. The mapper is stateless.
 */
package app.mapping

import app.datetime.DateTimeConverter
import wallet.remote.model.TicketDto
import wallet.remote.model.TicketLegDto
import app.cytania.KmmIdType
import app.cytania.LegReservation
import app.cytania.LegTicket
import rail.booking.SeatPlace

/**
 * Maps a ticket DTO together with one of its legs to a [LegTicket].
 */
class LegTicketMapper {

    /**
     * originCrs and isPrimary come from the caller rather than from legDto, so the stored
     * originCode is independent of the leg's own departureStationCrs.
     */
    fun mapTicket(
        ticketDto: TicketDto,
        originCrs: Long,
        legDto: TicketLegDto,
        isPrimary: Boolean
    ): LegTicket {

        // A null ticketId becomes 0L, idType is resolved by KmmIdType.fromValue from the ticket's
        // journey type, and both leg times are parsed through DateTimeConverter. A null
        // reservations or places list stays null instead of becoming empty.
        return LegTicket(
            id = ticketDto.id.toString(),
            ticketId = ticketDto.ticketId ?: 0L,
            idType = KmmIdType.fromValue(ticketDto.ticketJourneyType),
            isPrimary = isPrimary,
            originCode = originCrs,
            arrivalStationCrs = legDto.arrivalStationCrs,
            departureStationCrs = legDto.departureStationCrs,
            departureTime = DateTimeConverter.parse(legDto.departureTime),
            arrivalTime = DateTimeConverter.parse(legDto.arrivalTime),
            arrivalStationName = legDto.arrivalStationName,
            departureStationName = legDto.departureStationName,
            reservations = legDto.reservations?.map { reservation ->
                LegReservation(
                    trainId = reservation.trainId,
                    serviceName = reservation.serviceName,
                    places = reservation.places?.map {
                        // Each DTO place maps one-to-one onto a SeatPlace with coach, seat and
                        // direction unchanged, and the list keeps the DTO's order.
                        SeatPlace(
                            coach = it.coach,
                            seat = it.seat,
                            direction = it.direction
                        )
                    },
                    carriageCount = reservation.carriageCount,
                    seatCount = reservation.seatCount,
                    berthCount = reservation.berthCount,
                    bikeSpaceCount = reservation.bikeSpaceCount
                )
            },
            operator = legDto.operator,
            mode = legDto.mode,
            walletOrigin = legDto.walletOrigin,
            walletDestination = legDto.walletDestination
        )
    }
}
