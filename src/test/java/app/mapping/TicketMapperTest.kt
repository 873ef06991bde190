/*
 * Builds server ticket records and checks the fields the mapper derives rather than copies:
 * delivery type, combined ticket and journey type, validity start, price and the ticket
 * identifier. The mapper is assembled from its two real helper mappers, with no fakes.
 */
package app.mapping

import app.cytania.DeliveryType
import app.cytania.TicketType2
import app.datetime.DateTimeConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import wallet.remote.model.Amount2
import wallet.remote.model.Passenger2
import wallet.remote.model.TicketDto

// The wallet turns each ticket the server lists into the app's ticket.
class TicketMapperTest {
    private val mapper = TicketMapper(SelectionMapper(), TicketMapper2())

    @Test
    fun aListedFlexiSeasonTicketIsMapped() {
        val ticket = mapper.toTicket(TicketDto(
            id = "T1", bookingReference = "ABC123", deliveryType = "TVM", journeyType = "SINGLE",
            isSeason = true, isFlexiSeason = true, seasonStartDate = "2026-01-05", validFrom = "2026-02-01",
            price = Amount2(amount = 12.5),
            outwardSeatPlaces = listOf(Passenger2(seatNumber = "A1", passengerType = "A"), Passenger2(seatNumber = "A2", passengerType = "C"))
        ))
        // The app ticket's id comes from the booking reference, not from the record's own id "T1".
        assertEquals("ABC123", ticket.id)
        // The TVM delivery code maps to TOD.
        assertEquals(DeliveryType.TOD, ticket.deliveryType)
        assertEquals(TicketType2.SEASON_FLEXI, ticket.ticketTypeJourneyType)
        // For a listed season ticket the validity start comes from the season start date, and
        // validFrom is ignored.
        assertEquals(DateTimeConverter.toInstant("2026-01-05"), ticket.validFrom)
        // A price amount of 12.5 becomes 1250, that is, it is counted in hundredths.
        assertEquals(1250L, ticket.bookingPrice)
        // Only the seat of the type A passenger is kept; seat A2 of the type C passenger is
        // dropped.
        assertEquals(listOf("A1"), ticket.outwardSeatPlaces?.map { it.seatNumber })
    }

    // The details response names the journey type itself and carries no validity dates.
    @Test
    fun aDetailedTicketKeepsItsOwnJourneyType() {
        val ticket = mapper.toTicket(TicketDto(
            bookingReference = "ABC123", deliveryType = "ETK", isDetailApi = true, journeyType = "RETURN",
            isSeason = true, validFrom = "2026-02-01", bookingPrice = 3450L
        ))
        assertEquals(DeliveryType.E_TICKET, ticket.deliveryType)
        // With isDetailApi set, RETURN is kept even though isSeason is true.
        assertEquals(TicketType2.RETURN, ticket.ticketTypeJourneyType)
        assertNull(ticket.validFrom)
        // bookingPrice is taken as given, 3450, with no scaling.
        assertEquals(3450L, ticket.bookingPrice)
    }

    // A ticket is identified by its id as an e-ticket, by the smartcard number when on a smartcard, else not at all.
    @Test
    fun theTicketIdentifierFollowsTheDeliveryType() {
        // smartcardNumber is set in every case, so only the delivery type decides which value
        // comes back.
        fun identifier(delivery: String) =
            mapper.toTicket(TicketDto(bookingReference = "ABC123", deliveryType = delivery, smartcardNumber = "633597")).getTicketIdentifier()
        assertEquals("ABC123", identifier("E_TICKET"))
        assertEquals("633597", identifier("DIRECT_FULFILMENT"))
        assertNull(identifier("TICKET_ON_DEPARTURE"))
    }
}
