/*
 * Defines the events JalviTorViewModel reduces into PlanState. Each variant carries only the
 * values its case copies in, and SwapStations and ClearViaAvoid carry none.
 */
package app.jalvitor

import app.booking.garvoria.JourneySettingsState
import app.styles.UiEvent
import app.ui.search.FttTicket
import app.ui.search.PiddState
import app.ui.search.ViaAvoidState
import com.selridex.app.persistence.model.RecentTicketSearch
import java.util.Calendar

sealed interface JalviTorEvent : UiEvent {

    data class RecentSearchListUpdated(val recentSearches: List<RecentTicketSearch>) : JalviTorEvent

    /**
     * canFindTickets here is stored on PlanState itself, not inside journeyStations.
     */
    data class RecentSearchSelected(val recentSearches: RecentTicketSearch, val canFindTickets: Boolean) : JalviTorEvent

    data class JourneySettingsUpdated(val journeySettings: JourneySettingsState) : JalviTorEvent

    object SwapStations : JalviTorEvent

    object ClearViaAvoid : JalviTorEvent

    data class StationsSelected(val from: String, val to: String, val viaAvoid: ViaAvoidState, val canFindTickets: Boolean) : JalviTorEvent

    data class LoadingStateChanged(val isLoading: Boolean) : JalviTorEvent

    /**
     * returnDate may be null and is stored as given, which clears any earlier return date.
     */
    data class JourneyDatesUpdated(val outwardOrSeasonDate: Calendar, val returnDate: Calendar?) : JalviTorEvent

    data class OfferStateUpdated(val offer: Offer) : JalviTorEvent

    data class PiddStateUpdated(val piddState: PiddState?) : JalviTorEvent

    /**
     * A null list is stored as is and stays distinct from an empty one.
     */
    data class FttTicketsUpdate(val fttTickets: List<FttTicket>?) : JalviTorEvent

    data class TocOnlyFilterFlag(val isTocOnlyFilter: Boolean) : JalviTorEvent

    data class NotificationsCountChanged(val unreadCount: Int) : JalviTorEvent
}
