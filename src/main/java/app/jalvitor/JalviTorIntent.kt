/*
 * Lists the actions the screen can request, kept apart from JalviTorEvent, which is what
 * JalviTorViewModel reduces into state.
 */
package app.jalvitor

import app.booking.garvoria.JourneySettingsState
import app.ui.search.FttTicket
import com.selridex.app.persistence.model.RecentTicketSearch
import app.stationsearch.TicketSearchStations

sealed interface JalviTorIntent {
    object SearchSubmitted : JalviTorIntent
    /**
     * Declared with var, so the flag can change after the intent is created, and equality follows
     * its current value.
     */
    data class TocOnlyFilterFlag(var isTocOnlyFilter: Boolean) : JalviTorIntent
    data class NotificationsCountIntent(val unreadCount: Int) : JalviTorIntent

    object BackPressed : JalviTorIntent

    object ClearRecentSearches : JalviTorIntent

    object ShowOffers : JalviTorIntent

    object RetryLoad : JalviTorIntent

    data class SelectRecentSearch(val recentSearches: RecentTicketSearch) : JalviTorIntent

    data class SelectFttTicket(val fttTicket: FttTicket) : JalviTorIntent

    /**
     * Carries a TicketSearchStations value, whereas the StationsSelected event carries plain from
     * and to strings.
     */
    data class SelectStations(val stations: TicketSearchStations) : JalviTorIntent

    object ClearStations : JalviTorIntent

    object ClearViaAvoid : JalviTorIntent

    data class ChangeJourneySettings(val journeySettings: JourneySettingsState) : JalviTorIntent
}
