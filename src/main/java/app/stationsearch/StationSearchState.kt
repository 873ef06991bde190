package app.stationsearch

import app.styles.MviState
import app.ui.search.JourneyEnterMode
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
) : MviState

/** The texts of the route fields, the focused field and the entry mode. */
data class StationSearchRoute(
    val fromText: String = "",
    val toText: String = "",
    val viaAvoidState: ViaAvoidState = ViaAvoidState.empty(),
    val routeStopType: RouteStopType? = RouteStopType.NONE,
    val enterMode: JourneyEnterMode = JourneyEnterMode.ENTER_FROM_TO,
    val viaAvoidEnabled: Boolean = false
)
