/*
 * Turns a multi-leg real-time train result into TrainDepartures, as an RxJava Function that can
 * sit in a map step. A direct route is passed to TrainDeparturesMapper and then given the
 * multi-leg disruptions. A non-empty route list is turned by buildDepartures into one
 * TrainDeparture per route. Anything else gives an empty list that still carries the disruptions.
 */
package app.departures

import io.reactivex.functions.Function
import com.selridex.app.model.train.TrainDeparture
import com.selridex.app.model.train.TrainDepartures
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegData
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult

class MultiLegTrainConverter(private val trainConverter: TrainDeparturesMapper) : Function<RealTimeTrainMultiLegResult, TrainDepartures> {
    override fun apply(realTimeTrainResult: RealTimeTrainMultiLegResult): TrainDepartures {
        val data = realTimeTrainResult.data
        return when {
            // isDirect alone is not enough; with a null directRoute the next branch is tried
            // instead.
            data.isDirect && data.directRoute != null -> {
                trainConverter.apply(RealTimeTrainResult(data.directRoute)).also {
                    it.disruptions = data.disruptions ?: emptyList() // Override with multi-leg disruptions
                }
            }
            // Both the flag and a non-empty list are required, because buildDepartures reads
            // availableRoutes.first() for the station name.
            data.hasRoutes && data.availableRoutes.isNotEmpty() -> {
                buildDepartures(data)
            }
            else -> {
                // Reached when, for example, isDirect is true, directRoute is null and hasRoutes
                // is false.
                TrainDepartures(
                    "",
                    emptyList(),
                    data.disruptions ?: emptyList(),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Maps each route to one TrainDeparture built mostly from its first service, so every route
     * needs at least one service because first() throws on an empty list.
     */
    private fun buildDepartures(data: RealTimeTrainMultiLegData): TrainDepartures {
        val departures = data.availableRoutes.map { route ->
            val schedView = route.services.first()
            // Services with a null status are ignored, and at least one must have a status:
            // [CANCELLED, null] gives true, [null, null] gives false, and [CANCELLED, any other
            // value] gives false here but true for partialCancelled.
            val allCancelled = route.services.filter { it.status != null }.isNotEmpty() &&
                    route.services.filter { it.status != null }.all { it.status == "CANCELLED" }
            val partialCancelled = route.services.any { it.status == "CANCELLED" } && !allCancelled
            // With changes, every leg is listed, e.g. serviceKeys A and B give "A,B"; a direct
            // route uses the first service's serviceId.
            val serviceId = if (route.changes > 0) {
                route.services.joinToString(",") { it.serviceKey }
            } else {
                route.services.first().serviceId
            }
            val fromCrsCode = route.services.first().fromCrs
            val toCrsCode = route.services.first().toCrs

            // Platform falls back from the route's to the first service's, skipping null or empty
            // values, then to an empty string. For status, a cancelled first leg or all legs
            // cancelled give CANCELLED, otherwise any cancelled leg gives PART_CANCELLED,
            // otherwise a delayed first leg gives LATE, else an empty string.
            TrainDeparture(
                "",
                route.fromCrsCode,
                route.platform?.takeIf { it.isNotEmpty() }
                    ?: schedView.platform?.takeIf { it.isNotEmpty() } ?: "",
                schedView.displayScheduledTime,
                schedView.displayExpectedTime,
                if (schedView.status == "CANCELLED" || allCancelled) "CANCELLED"
                else if (partialCancelled) "PART_CANCELLED"
                else if (schedView.isDelayed) "LATE" else "",
                route.fromStation,
                route.toStation,
                "",
                serviceId,
                schedView.minsTillArrival,
                schedView.minsTillDeparture,
                "",
                fromCrsCode,
                toCrsCode
            ).apply {
                this.changes = route.changes
                this.departureTime = route.departureTime
                this.arrivalTime = route.arrivalTime
                this.fromCrsCode = route.fromCrsCode
                this.toCrsCode = route.toCrsCode
                this.hasFirstLegDelay = schedView.isDelayed
                // Covers legs after the first only; the first leg's delay is kept separately on
                // the line above.
                this.isHasOnWardLegsDelay = route.services.drop(1).any { it.isDelayed }
                this.delayTime = schedView.delayTime
                // Keyed by CRS code, and a station shared by two legs is written twice: for legs A
                // to B and B to C, the name for B comes from the second leg's fromStationName.
                this.stationNameMapping =
                    mutableMapOf<String, String>().apply {
                        route.services.forEach {
                            put(it.fromCrs, it.fromStationName)
                            put(it.toCrs, it.toStationName)
                        }
                    }
                this.services = route.services
            }
        }

        // The first route's thresholds are not required; the first non-null value across routes is
        // taken, and null is passed if every route has none.
        return TrainDepartures(
            data.availableRoutes.first().fromStation,
            departures,
            data.disruptions ?: emptyList(),
            data.availableRoutes.firstNotNullOfOrNull { it.maxCountDownDisplayMins },
            data.availableRoutes.firstNotNullOfOrNull { it.nowArrivingThresholdMins }
        )
    }
}
