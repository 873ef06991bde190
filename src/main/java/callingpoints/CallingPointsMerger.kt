/*
 * Builds a new list in the same order. Unmatched points are the same objects and matched ones are
 * copies, so the input list is left unchanged.
 */
package callingpoints

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService

/**
 * Joins a service's calling points with the live departures of its legs: a stop where a leg's
 * train departs takes that train's platform and status when the calling point has none.
 */
object CallingPointsMerger {

    @JvmStatic
    fun merge(callingPoints: List<RailCallingPoint>?, trainServices: List<TrainService>?): List<RailCallingPoint> =
        callingPoints.orEmpty().map { point ->
            val service = trainServices?.firstOrNull { it.fromCrs == point.crs }
            if (service == null) {
                point
            } else {
                point.copy(
                    platform = point.platform ?: service.platform,
                    status = if (point.status.isNullOrEmpty()) service.status else point.status,
                )
            }
        }
}
