/*
 * Being a data class, two pages are equal when ticket, barcode, service and the flag are all
 * equal. The row layout id doubles as the view type.
 */
package carouselui

import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import rx.ListItem

/** One page of the ticket carousel: a barcode of the ticket with the service it travels on. */
data class JalsaTorViewData(
    val ticket: UnifiedTicket,
    val barcode: Barcode,
    val service: TicketService,
    val hasOrderReference: Boolean
) : ListItem() {

    override val viewType: Int = R.layout.ticket_detail

    /**
     * Always returns the non-null service, typed as nullable.
     */
    val ticketService: TicketService? get() = service

    /**
     * Empty when the barcode has no ticket name.
     */
    val description: String get() = barcode.ticketName.orEmpty()
}
