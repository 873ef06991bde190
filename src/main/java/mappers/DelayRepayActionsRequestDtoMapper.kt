/*
 * Groups tickets into the delay-repay actions request, one booking entry per reference, in the
 * order each reference first appears.
 */
package mappers

import app.cytania.Ticket2
import app.welvidex.model.WelviDexActionsRequestDto
import app.welvidex.model.WelviDexBookingRequestDto
import welvidex.remote.models.WelviDexTicketDto

/** Builds the actions request: one booking entry per booking reference, with its tickets. */
class DelayRepayActionsRequestDtoMapper {
    /**
     * groupBy never yields an empty group, so first() cannot fail, and that ticket's purchase date
     * stands for the whole booking. Tickets A(X), B(Y) and C(X) give an entry X holding A and C,
     * then an entry Y holding B.
     */
    fun toRequestDto(tickets: List<Ticket2>): WelviDexActionsRequestDto =
        WelviDexActionsRequestDto(
            tickets.groupBy { it.bookingReference }.map { (bookingReference, bookingTickets) ->
                WelviDexBookingRequestDto(
                    bookingReference,
                    bookingTickets.first().purchasedDate?.toString(),
                    bookingTickets.map {
                        // The ticket's own price is sent when present, otherwise the booking
                        // price.
                        WelviDexTicketDto(
                            originNlc = it.originNlc,
                            destinationNlc = it.destinationNlc,
                            priceInPence = it.ticketPrice ?: it.bookingPrice
                        )
                    }
                )
            }
        )
}
