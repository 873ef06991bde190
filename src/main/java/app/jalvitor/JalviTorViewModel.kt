/*
 * Keeps the screen's PlanState by turning each JalviTorEvent into a new state. reduce picks the
 * matching case, copies the old state with only the affected fields changed, and passes the result
 * to setState once per event.
 */
package app.jalvitor

import app.styles.ActionDispatcher
import app.ui.search.ViaAvoidState

/**
 * The initial state is a PlanState built with its default values.
 */
class JalviTorViewModel : ActionDispatcher<PlanState, JalviTorEvent>(PlanState()) {
    /**
     * Two canFindTickets flags are written here. RecentSearchSelected and StationsSelected set the
     * one on PlanState. JourneySettingsUpdated sets the one inside journeyStations, which is true
     * unless showOutlinedPromoField is true, so both false and null give true.
     */
    override fun reduce(oldState: PlanState, event: JalviTorEvent) {
        // JourneyDatesUpdated and TocOnlyFilterFlag change only their own fields within
        // journeySettings and keep the rest. RecentSearchSelected and ClearViaAvoid reset viaAvoid
        // to ViaAvoidState.empty().
        setState(with(oldState) {
            // The when is an expression over a sealed interface, so a new JalviTorEvent variant
            // fails to compile until a case for it is added here.
            when (event) {
                is JalviTorEvent.RecentSearchListUpdated -> copy(recentSearches = event.recentSearches)
                is JalviTorEvent.SwapStations -> copy(journeyStations = journeyStations.copy(from = getState().journeyStations.to, to = getState().journeyStations.from))
                is JalviTorEvent.RecentSearchSelected -> copy(
                    journeyStations = journeyStations.copy(
                        from = event.recentSearches.origin.title,
                        to = event.recentSearches.destination.title,
                        viaAvoid = ViaAvoidState.empty(),
                    ),
                    canFindTickets = event.canFindTickets
                )
                is JalviTorEvent.JourneySettingsUpdated -> copy(
                    journeyStations = journeyStations.copy(
                        canFindTickets = event.journeySettings.showOutlinedPromoField != true
                    ),
                    journeySettings = event.journeySettings
                )
                is JalviTorEvent.ClearViaAvoid -> copy(
                    journeyStations = journeyStations.copy(viaAvoid = ViaAvoidState.empty())
                )
                is JalviTorEvent.StationsSelected -> copy(
                    journeyStations = journeyStations.copy(
                        from = event.from,
                        to = event.to,
                        viaAvoid = event.viaAvoid
                    ), canFindTickets = event.canFindTickets
                )
                is JalviTorEvent.LoadingStateChanged -> copy(loading = event.isLoading)
                is JalviTorEvent.JourneyDatesUpdated -> copy(
                    journeySettings = journeySettings.copy(
                        outwardOrSeasonDate = event.outwardOrSeasonDate,
                        returnDate = event.returnDate,
                    )
                )
                is JalviTorEvent.OfferStateUpdated -> copy(offer = event.offer)
                is JalviTorEvent.PiddStateUpdated -> copy(piddStatus =  event.piddState)
                is JalviTorEvent.FttTicketsUpdate -> copy(fttTickets = event.fttTickets)
                is JalviTorEvent.TocOnlyFilterFlag -> copy(journeySettings = journeySettings.copy(isTocOnlyFilter = event.isTocOnlyFilter))
                is JalviTorEvent.NotificationsCountChanged -> copy(unreadMessagesCount = event.unreadCount)
            }
        })
    }
}
