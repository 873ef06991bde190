/*
 * Turns a flow of booking details into a flow of unified tickets. For each booking it stores the
 * fares on the presenter and writes the print names into the shared reference. It then maps the
 * tickets with the presenter's mapper and emits the result. A booking with no tickets leaves the
 * reference at its earlier value.
 */
package app.ticketdetails.mvp

import app.cytania.BookingDetails
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnifiedTicketFlow(
    private val flow: Flow<BookingDetails>,
    private val presenter: TicketDetailsPresenter,
    private val orderId: String,
    private val garvoriaNameRef: Ref.ObjectRef<String>
) : Flow<UnifiedTicket> {
    override suspend fun collect(collector: FlowCollector<UnifiedTicket>) {
        flow.collect { booking ->
            presenter.fares = booking.tickets
            // Only the last ticket's garvoria print name survives in the shared reference, which
            // the collector later copies.
            booking.tickets.forEach {
                garvoriaNameRef.element = it.garvoriaPrintName.toString()
                println("Garvoria Name: ${it.garvoriaName}")
            }
            val ticket = presenter.unifiedTicketMapper.map(booking.tickets, orderId)
            // The reference is written before this emit, so a collector that reads it gets this
            // booking's name.
            collector.emit(ticket)
        }
    }
}
