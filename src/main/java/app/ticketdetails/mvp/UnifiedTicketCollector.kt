/*
 * Receives each mapped unified ticket, copies into it the garvoria name from the shared reference
 * and hands it to the presenter. It then decides whether to trigger one more single-ticket
 * refresh. When this collector shares the reference with UnifiedTicketFlow, that flow has already
 * set the name for the current booking before emitting.
 */
package app.ticketdetails.mvp

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class UnifiedTicketCollector(
    private val garvoriaNameRef: Ref.ObjectRef<String>,
    private val presenter: TicketDetailsPresenter
) : FlowCollector<UnifiedTicket> {
    override suspend fun emit(value: UnifiedTicket) {
        value?.let { ticket ->
            ticket.garvoriaName = garvoriaNameRef.element
            presenter.applyUnifiedTicket(ticket)
            // Only the first matching branch runs, and only the completed-without-details case
            // also resets initialized.
            when {
                presenter.isRequestCompleted && !ticket.hasFetchedDetails -> {
                    presenter.refreshSingleTicket()
                    presenter.initialized = false
                }
                ticket.delivery?.method == Delivery.DeliveryMethod.LOAD_TO_CARD -> {
                    presenter.refreshSingleTicket()
                }
                ticket.delivery?.method == Delivery.DeliveryMethod.LOAD_AT_STATION -> {
                    presenter.refreshSingleTicket()
                }
            }
            println("Apicalledherewithdata" + ticket.garvoriaName)
        }
    }
}
