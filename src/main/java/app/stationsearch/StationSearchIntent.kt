/*
 * Each screen intent builds its view-model SearchIntent in its constructor, so searchIntent is
 * fixed when the intent is created and the view model only reads that field. Most intents map one
 * to one with renamed fields. Close and done both submit, but only done maps to the validating
 * intent.
 */
package app.stationsearch

import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import app.ui.search.StationType
import com.selridex.app.model.business.FirstGroupLocation

/** What the station search screen sends; each one is the view model's [SearchIntent] it stands for. */
sealed class StationSearchIntent(val searchIntent: SearchIntent) {
    /**
     * The arguments are reordered into RestoreState's order: stations, inputMode, viaAvoidEnabled,
     * focusOn.
     */
    data class Init(
        val inputMode: JourneyEnterMode,
        val focusOn: RouteStopType,
        val stations: TicketSearchStations,
        val viaAvoidEnabled: Boolean
    ) : StationSearchIntent(SearchIntent.RestoreState(stations, inputMode, viaAvoidEnabled, focusOn))

    data class DepartureChanged(val text: String) : StationSearchIntent(SearchIntent.DepartureTextChanged(text))
    data class ArrivalChanged(val text: String) : StationSearchIntent(SearchIntent.ArrivalTextChanged(text))
    data class SearchTextChanged(val text: String) : StationSearchIntent(SearchIntent.QueryChanged(text))
    /**
     * Entering via/avoid mode is sent as a plain ModeChanged carrying the caller's mode, the same
     * as any other mode change.
     */
    data class EnterViaAvoidMode(val mode: JourneyEnterMode) : StationSearchIntent(SearchIntent.ModeChanged(mode))
    data class FocusChanged(val routeStop: RouteStopType) : StationSearchIntent(SearchIntent.FocusChanged(routeStop))
    object SwapClicked : StationSearchIntent(SearchIntent.SwapLocations)
    /**
     * Close submits without validation. The matching effect, SearchValid, only hides loading and
     * hands nothing back.
     */
    object CloseClicked : StationSearchIntent(SearchIntent.SubmitSearch)
    object DoneClicked : StationSearchIntent(SearchIntent.ValidateAndSubmit)
    data class ViaAvoidTypeChanged(val type: StationType) : StationSearchIntent(SearchIntent.ViaAvoidTypeSelected(type))
    data class StationSelected(val location: FirstGroupLocation) : StationSearchIntent(SearchIntent.LocationPicked(location))
    data class SavedStationSelected(val location: FirstGroupLocation) : StationSearchIntent(SearchIntent.FavouriteSelected(location))
}
