/*
 * Defines the one-way events a plan screen can emit, each carrying the data its handler needs,
 * such as a ticket, a journey result with its search parameters, a booking reference or a search
 * error.
 */
package app.jalvitor

import com.selridex.app.model.search.SearchTicketsError
import app.cytania.KmmUniqueId
import app.selectservice.SelvoDorCallbacks
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

sealed interface PlanEvent {
    data class OnNavigateToJalsaTor(val unifiedTicket: UnifiedTicket) : PlanEvent
    /**
     * The callback takes a SelvoDorCallbacks value and a Boolean, and flag is false unless the
     * sender sets it.
     */
    data class OnNavigateToTrainSelection(val result : SelvoDorResult,
                                          val params : JourneyParams,
                                          val callBack: (SelvoDorCallbacks, Boolean) -> Unit,
                                          val flag : Boolean = false): PlanEvent
    data class OnNavigateToTicketDetails(
        val bookingRef: String,
        val uniqueId: KmmUniqueId,
    ) : PlanEvent

    data class OnSearchError(
        val error: SearchTicketsError,
    ) : PlanEvent

    /**
     * Carries no data, so one shared object serves every dismissal.
     */
    object OnDismiss : PlanEvent
}
