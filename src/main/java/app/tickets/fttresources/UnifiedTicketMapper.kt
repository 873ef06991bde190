/*
 * Builds one UnifiedTicket for a booking from shared-module tickets. The tickets are first turned
 * into wallet Attributes, and the entry whose booking reference matches is passed through
 * mapBaseTicket. The result is then patched with a name from the matching raw ticket, a
 * fetched-details flag, a ticket-type flag and a bike-reservation flag. The type and bike checks
 * look only at the first raw ticket.
 */
package app.tickets.fttresources

import app.config2.FlavourProvider
import app.cytania.Ticket2
import app.ticket.mapping.TicketAttributesMapper
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.checkTicketTypeExist
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket

class UnifiedTicketMapper(
    private val walletResponseMapper: TicketAttributesMapper,
    private val flavourProvider: FlavourProvider
) {

    /**
     * True when either the outward or the return type string passes checkTicketTypeExist.
     */
    private fun isTicketTypeExist(outwardType: String, returnType: String): Boolean {
        if (checkTicketTypeExist(outwardType)) {
            return true
        }
        if (checkTicketTypeExist(returnType)) {
            return true
        }
        return false
    }

    private fun toAttributes(kmmTickets: List<Ticket2>): Attributes {
        return walletResponseMapper.attributesOf(kmmTickets)
    }

    fun buildUnifiedTicket(kmmTickets: List<Ticket2>, bookingReference: String): UnifiedTicket? {
        val attributes = toAttributes(kmmTickets)
        // No matching mapped ticket means an early null, before any mapping or patching happens.
        val mappedTicket = attributes.allTickets.firstOrNull { it.bookingReference.toString() == bookingReference }
            ?: return null
        // The raw ticket is matched on ticketId against the booking reference and may be missing,
        // in which case garvoriaName becomes null.
        val kmmTicket = kmmTickets.firstOrNull { it.id.toString() == bookingReference }

        val network = mapBaseTicket(
            mappedTicket,
            customer = WalletData(attributes = attributes),
            flavourProvider = flavourProvider
        )
        val garvoriaName = kmmTicket?.garvoriaName

        // mapBaseTicket may return null, so every patch uses safe calls and the method can still
        // return null after a match.
        network?.garvoriaName = garvoriaName

        println("datawithrailcardnameunified${network?.garvoriaName}")

        // True only if every raw ticket has fetched its details.
        network?.hasFetchedDetails = kmmTickets.all { it.hasFetchedDetails }

        val outwardType =
            kmmTickets.firstOrNull()?.journeyList?.firstOrNull()?.outwardJourney?.ticketType
        val returnType =
            kmmTickets.firstOrNull()?.journeyList?.firstOrNull()?.returnJourney?.ticketType.toString()

        network?.ticket_Type = isTicketTypeExist(outwardType.toString(), returnType)

        // Any summary line whose type text contains Bike Reservation counts, and lines with a null
        // type are skipped.
        val filteredListOutward =
            kmmTickets.firstOrNull()?.ticketDetailBreakDown?.outwardPassengerSummary?.filter { ticketSummary ->
                ticketSummary.ticketType?.contains("Bike Reservation") == true
            }

        val filteredListReturn =
            kmmTickets.firstOrNull()?.ticketDetailBreakDown?.returnPassengerSummary?.filter { ticketSummary ->
                ticketSummary.ticketType?.contains("Bike Reservation") == true
            }

        // A bike line in either direction marks the ticket as bike-reserved; null or empty lists
        // on both sides set the flag false.
        if (!filteredListReturn.isNullOrEmpty()) {
            network?.isBikeReserved = true
        } else if (!filteredListOutward.isNullOrEmpty()) {
            network?.isBikeReserved = true
        } else {
            network?.isBikeReserved = false
        }
        return network
    }
}
