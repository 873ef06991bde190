/*
 * Declares the closed set of search UI events, each carrying only the data for one kind of change:
 * station lists, loading state, input mode, focused field, station texts and the via/avoid
 * setting. Because the interface is sealed, a `when` over these events can be exhaustive without
 * an else branch.
 */
package app.stationsearch

import app.styles.UiEvent
import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import app.ui.search.StationType
import com.selridex.app.model.business.FirstGroupLocation

sealed interface SearchEvent : UiEvent {
    data class OnGlobalError(val error: String?) : SearchEvent

    data class SearchListUpdated(
        val stations: List<FirstGroupLocation>
    ) : SearchEvent

    /**
     * Carries no data, so a single shared object is enough; equality is identity.
     */
    object ViaAvoidDisabled : SearchEvent

    data class LoadingStateChanged(val isLoading: Boolean) : SearchEvent
    
    data class RecentSearchListUpdated(
        val stations: List<FirstGroupLocation>
    ) : SearchEvent
    
    data class SavedSearchListUpdated(
        val stations: List<FirstGroupLocation>
    ) : SearchEvent

    data class InputModeChanged(
        val mode: JourneyEnterMode, val viaAvoidEnabled: Boolean
    ) : SearchEvent

    data class CurrentStationChanged(val currentStation: RouteStopType?) : SearchEvent

    data class DepartureStationChanged(val from: String) : SearchEvent

    data class ArrivalStationChanged(val to: String) : SearchEvent

    data class ViaAvoidTypeChanged(val type: StationType) : SearchEvent

    /**
     * A null station lets the via/avoid field be reported as empty rather than holding a name.
     */
    data class ViaAvoidStationChanged(val station: String?): SearchEvent

}
