/*
 * Bundles the stations widget's callbacks for edits, clicks, via/avoid, swapping and focus
 * changes; each defaults to a no-op, so callers pass only what they need.
 */
package app.ui.search

data class JourneyStationsWidgetActions(
    val onDepartureStationChanged: (String) -> Unit = {},
    val onDepartureStationClicked: () -> Unit = {},
    val onArrivalStationChanged: (String) -> Unit = {},
    val onArrivalStationClicked: () -> Unit = {},
    val onViaAvoidStationChanged: (String) -> Unit = {},
    val onViaAvoidButtonClicked: () -> Unit = {},
    val onSwapStations: () -> Unit = {},
    val onFocusChanged: (RouteStopType) -> Unit = {},
)
