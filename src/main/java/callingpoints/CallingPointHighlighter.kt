/*
 * Sets pathType in place on every point, so marks left from an earlier call are always
 * overwritten. Stops are matched by atcoCode.
 */
package callingpoints

import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPoint
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType

/**
 * Marks the traveller's part of a bus route: the origin stop starts it, the stops after it up to
 * the destination are on it, and the stops outside it are plain.
 */
object CallingPointHighlighter {

    @JvmStatic
    fun highlight(callingPoints: List<BusCallingPoint>, originAtco: String?, destinationAtco: String?) {
        // No match gives -1. Then no index equals it, the origin >= 0 guard fails, and every point
        // is cleared to null.
        val origin = callingPoints.indexOfFirst { it.atcoCode == originAtco }
        // The destination is looked for after the origin; not found, the journey runs to the end.
        val destination = callingPoints.withIndex()
            .firstOrNull { it.index > origin && it.value.atcoCode == destinationAtco }?.index ?: callingPoints.lastIndex
        callingPoints.forEachIndexed { index, point ->
            point.pathType = when {
                index == origin -> PathType.ORIGIN_BOARDING_POINT
                // Example: with seven stops, origin 2 and destination 5, stops 3, 4 and 5 are
                // intermediate, because the range includes the destination itself.
                origin >= 0 && index in (origin + 1)..destination -> PathType.INTERMEDIATE_BOARDING_POINT
                else -> null
            }
        }
    }
}
