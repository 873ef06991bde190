/*
 * Holds the station search screen's state as immutable data that StationSearchStore replaces by
 * copying. The route carries the field texts, focused field, entry mode and via/avoid switch. Next
 * to it sit the loading flag, the error text and the direct, recent and saved station lists. The
 * getters work out the displayed values again on every read. journeyRoute turns a null focus into
 * NONE for both its focus and editing fields, and the no-results and placeholder flags test the
 * focused field's text.
 */
package app.stationsearch

import app.styles.MviState
import app.ui.search.JourneyEnterMode
import app.ui.search.JourneyRoute
import app.ui.search.RouteStopType
import app.ui.search.ViaAvoidState
import com.selridex.app.model.business.FirstGroupLocation

/** The state of the station search screen, reduced from [SearchEvent]s by [StationSearchStore]. */
data class StationSearchState(
    val route: StationSearchRoute = StationSearchRoute(),
    val showLoading: Boolean = false,
    val errorMessage: String? = null,
    val directResults: List<FirstGroupLocation> = emptyList(),
    val recentStations: List<FirstGroupLocation> = emptyList(),
    val savedStations: List<FirstGroupLocation> = emptyList()
) : MviState {

    /** The route as the journey stations widget and the top bar show it. */
    val journeyRoute: JourneyRoute
        get() = JourneyRoute(
            from = route.fromText,
            to = route.toText,
            viaAvoid = route.viaAvoidState,
            enterMode = route.enterMode,
            focusedStopType = route.routeStopType ?: RouteStopType.NONE,
            editingField = route.routeStopType ?: RouteStopType.NONE,
            isViaAvoidVisible = route.viaAvoidEnabled
        )

    /** The text typed in the field being edited. */
    private val searchText: String
        get() = when (route.routeStopType) {
            // The text tested is the focused field's own. With FROM focused, "Bri" typed, loading
            // finished and no direct results, showNoResults is true.
            RouteStopType.FROM -> route.fromText
            RouteStopType.TO -> route.toText
            // The via/avoid field reads its station, or empty text when none is set. NONE or a
            // null focus falls to empty text, which keeps showNoResults false.
            RouteStopType.VIA_AVOID -> route.viaAvoidState.station.orEmpty()
            else -> ""
        }

    /** A search was typed and, once loaded, found no station. */
    val showNoResults: Boolean
        get() = !showLoading && searchText.isNotBlank() && directResults.isEmpty()

    /** Nothing typed and no saved or recent station to offer. */
    val showPlaceholder: Boolean
        get() = searchText.isBlank() && directResults.isEmpty() && recentStations.isEmpty() && savedStations.isEmpty()
}

/** The texts of the route fields, the focused field and the entry mode. */
data class StationSearchRoute(
    val fromText: String = "",
    val toText: String = "",
    val viaAvoidState: ViaAvoidState = ViaAvoidState.empty(),
    val routeStopType: RouteStopType? = RouteStopType.NONE,
    val enterMode: JourneyEnterMode = JourneyEnterMode.ENTER_FROM_TO,
    val viaAvoidEnabled: Boolean = false
)
