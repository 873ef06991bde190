/*
 * Converts between KmmIdType and Ticket.TicketPortion in both directions, pairing OUTWARD with
 * OUT, RETURN with RTN and SINGLE with SGL.
 */
package app.ticket.mapping

import app.cytania.KmmIdType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

class PortionMapper {
    /**
     * KmmIdType.NONE becomes null, so the result is a nullable TicketPortion.
     */
    fun parsePortion(ticketPortion: String) =
        when (KmmIdType.fromString(ticketPortion)) {
            KmmIdType.OUTWARD -> Ticket.TicketPortion.OUT
            KmmIdType.RETURN -> Ticket.TicketPortion.RTN
            KmmIdType.SINGLE -> Ticket.TicketPortion.SGL
            KmmIdType.NONE -> null
        }

    /**
     * A null portion falls to the else branch and becomes NONE, so parsing that NONE gives null
     * back.
     */
    fun toJourneyPortion(portion: Ticket.TicketPortion?) =
        when (portion) {
            Ticket.TicketPortion.OUT -> KmmIdType.OUTWARD
            Ticket.TicketPortion.RTN -> KmmIdType.RETURN
            Ticket.TicketPortion.SGL -> KmmIdType.SINGLE
            else -> KmmIdType.NONE
        }
}
