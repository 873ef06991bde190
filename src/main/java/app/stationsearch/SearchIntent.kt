/*
 * Lists the actions the station search view model handles. StationSearchIntent turns each screen
 * intent into one of these, so the view model sees only this type. The objects carry no data; the
 * data classes carry typed text, a chosen location, a mode or a focus.
 */
package app.stationsearch

import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import app.ui.search.StationType
import com.selridex.app.model.business.FirstGroupLocation

/** What the station search screen asks its view model to do. */
sealed interface SearchIntent {
    /**
     * Built only from StationSearchIntent.Init, whose focus is never null, although focusField
     * here allows null.
     */
    data class RestoreState(
        val searchForm: TicketSearchStations,
        val mode: JourneyEnterMode,
        val viaEnabled: Boolean,
        val focusField: RouteStopType?
    ) : SearchIntent

    data class ModeChanged(val mode: JourneyEnterMode) : SearchIntent
    data class DepartureTextChanged(val text: String) : SearchIntent
    data class ArrivalTextChanged(val text: String) : SearchIntent
    data class QueryChanged(val text: String) : SearchIntent
    data class ViaAvoidTypeSelected(val type: StationType) : SearchIntent
    object SwapLocations : SearchIntent
    data class FocusChanged(val routeStop: RouteStopType?) : SearchIntent
    data class LocationPicked(val location: FirstGroupLocation) : SearchIntent
    data class FavouriteSelected(val location: FirstGroupLocation) : SearchIntent
    /**
     * SubmitSearch comes from the close button and ValidateAndSubmit from the done button.
     */
    object SubmitSearch : SearchIntent
    object ValidateAndSubmit : SearchIntent
}
