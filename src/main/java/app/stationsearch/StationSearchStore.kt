/*
 * Holds the station search state in an ActionDispatcher and turns each SearchEvent into a new
 * copy. reduce picks the fields to change, and setState publishes the copy through the state flow.
 * Each event changes only its own fields and leaves every other value as it was.
 */
package app.stationsearch

import app.styles.ActionDispatcher
import kotlinx.coroutines.flow.StateFlow

/** Reduces the station search events into [StationSearchState]. */
class StationSearchStore : ActionDispatcher<StationSearchState, SearchEvent>(StationSearchState()) {

    /** The state as it changes; the screen collects it, the view model reads its value. */
    val state: StateFlow<StationSearchState> get() = getStateFlow()

    /**
     * The when is used as an expression with no else branch, so a new SearchEvent subtype will not
     * compile until it gets a branch here.
     */
    override fun reduce(state: StationSearchState, event: SearchEvent) {
        val route = state.route
        // A new search list also clears errorMessage, so an error shows only until the next
        // results arrive. InputModeChanged sets the mode and the via/avoid switch together.
        setState(
            when (event) {
                is SearchEvent.OnGlobalError -> state.copy(errorMessage = event.error)
                is SearchEvent.SearchListUpdated -> state.copy(directResults = event.stations, errorMessage = null)
                // Only the via/avoid switch turns off; the typed via/avoid station and its type
                // are kept.
                SearchEvent.ViaAvoidDisabled -> state.copy(route = route.copy(viaAvoidEnabled = false))
                is SearchEvent.LoadingStateChanged -> state.copy(showLoading = event.isLoading)
                is SearchEvent.RecentSearchListUpdated -> state.copy(recentStations = event.stations)
                is SearchEvent.SavedSearchListUpdated -> state.copy(savedStations = event.stations)
                is SearchEvent.InputModeChanged ->
                    state.copy(route = route.copy(enterMode = event.mode, viaAvoidEnabled = event.viaAvoidEnabled))
                is SearchEvent.CurrentStationChanged -> state.copy(route = route.copy(routeStopType = event.currentStation))
                is SearchEvent.DepartureStationChanged -> state.copy(route = route.copy(fromText = event.from))
                is SearchEvent.ArrivalStationChanged -> state.copy(route = route.copy(toText = event.to))
                is SearchEvent.ViaAvoidTypeChanged ->
                    state.copy(route = route.copy(viaAvoidState = route.viaAvoidState.copy(type = event.type)))
                is SearchEvent.ViaAvoidStationChanged ->
                    state.copy(route = route.copy(viaAvoidState = route.viaAvoidState.copy(station = event.station)))
            }
        )
    }
}
