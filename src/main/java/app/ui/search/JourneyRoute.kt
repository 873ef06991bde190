/*
 * Holds the search form's state as one immutable value. Every default describes an empty form, so
 * changes are made by copying. fromStation and toStation simply return from and to.
 */
package app.ui.search

/**
 * The stations of a journey being planned (from, to, via/avoid) and how they are being entered:
 * which field has focus and is being edited, and whether the via/avoid row shows.
 */
data class JourneyRoute(
    val from: String? = null,
    val to: String? = null,
    val viaAvoid: ViaAvoidState = ViaAvoidState.empty(),
    val canFindTickets: Boolean = false,
    val enterMode: JourneyEnterMode = JourneyEnterMode.DEFAULT,
    val focusedStopType: RouteStopType = RouteStopType.NONE,
    val editingField: RouteStopType = RouteStopType.NONE,
    val isViaAvoidVisible: Boolean = false,
) {
    val fromStation: String? get() = from
    val toStation: String? get() = to
}
