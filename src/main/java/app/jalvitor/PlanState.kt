/*
 * Holds the immutable plan screen state as an MviState, with defaults that describe an empty first
 * render.
 */
package app.jalvitor

import app.booking.garvoria.JourneySettingsState
import com.selridex.app.persistence.model.RecentTicketSearch
import app.styles.MviState
import app.jalvitor.Offer
import app.ui.search.FttTicket
import app.ui.search.JourneyRoute
import app.ui.search.PiddState

/**
 * offer, piddStatus and fttTickets start as null while recentSearches starts empty;
 * unreadMessagesCount is nullable yet starts at 0.
 */
data class PlanState(
    val journeyStations: JourneyRoute = JourneyRoute(),
    val recentSearches: List<RecentTicketSearch> = emptyList(),
    val journeySettings: JourneySettingsState = JourneySettingsState(),
    val canFindTickets: Boolean = false,
    val loading: Boolean = false,
    val offer: Offer? = null,
    val piddStatus: PiddState? = null,
    val fttTickets: List<FttTicket>? = null,
    val unreadMessagesCount: Int? = 0,
) : MviState
