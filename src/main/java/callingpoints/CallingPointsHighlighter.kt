/*
 * Applies the same rule as the bus version to rail points matched by crs. pathType is overwritten
 * in place on every point.
 */
package callingpoints

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint

/**
 * Marks the traveller's part of a rail route: the origin stop starts it, the stops after it up to
 * the destination are on it (change stops marked as such), and the stops outside it are plain.
 */
object CallingPointsHighlighter {

    @JvmStatic
    fun highlight(callingPoints: List<RailCallingPoint>, originCrs: String?, destinationCrs: String?) {
        // No match gives -1, which sends every point to the else branch and clears it to null.
        val origin = callingPoints.indexOfFirst { it.crs == originCrs }
        // The destination is looked for after the origin; not found, the journey runs to the end.
        val destination = callingPoints.withIndex()
            .firstOrNull { it.index > origin && it.value.crs == destinationCrs }?.index ?: callingPoints.lastIndex
        callingPoints.forEachIndexed { index, point ->
            point.pathType = when {
                index == origin -> PathType.ORIGIN_BOARDING_POINT
                // With five stops, origin 1 and no destination match, destination is lastIndex 4,
                // so stops 2 to 4 are on the route. The destination stop is also checked for
                // changes.
                origin >= 0 && index in (origin + 1)..destination ->
                    if (point.hasChanges()) PathType.INTERMEDIATE_CHANGE_BOARDING_POINT else PathType.INTERMEDIATE_BOARDING_POINT
                else -> null
            }
        }
    }
}
