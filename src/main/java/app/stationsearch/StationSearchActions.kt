/*
 * Groups the station search screen's callbacks into one value. Every callback defaults to a no-op,
 * so callers set only the ones they handle, through named arguments or copy.
 */
package app.stationsearch

import app.ui.search.JourneyStationsWidgetActions
import app.ui.search.StationType
import com.selridex.app.model.business.FirstGroupLocation

data class StationSearchActions(
    val journeyStationsWidgetActions: JourneyStationsWidgetActions = JourneyStationsWidgetActions(),
    val onDoneClicked: () -> Unit = {},
    val onCloseClicked: () -> Unit = {},
    val onViaAvoidTypeChanged: (StationType) -> Unit = {},
    val onStationSelected: (FirstGroupLocation) -> Unit = {},
    val onSavedStationSelected: (FirstGroupLocation) -> Unit = {}
)
