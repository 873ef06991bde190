/*
 * Gson model of a live departures search. Both possible shapes share one object, and every field
 * except data has a default, so fields missing from the JSON stay empty or null. Missing lists
 * arrive as empty lists rather than null.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.route.Disruption

/** Live departures between two stations: one direct board, or routes with changes. */
class RealTimeTrainMultiLegResult(
    @SerializedName("data") val data: RealTimeTrainMultiLegData,
)

/**
 * Holds both forms: one direct board in directRoute, or routes in availableRoutes, with a flag for
 * each; absent parts stay null or empty.
 */
class RealTimeTrainMultiLegData(
    @SerializedName("is-direct") val isDirect: Boolean = false,
    @SerializedName("direct-route") val directRoute: RealTimeTrainData? = null,
    @SerializedName("has-routes") val hasRoutes: Boolean = false,
    @SerializedName("available-routes") val availableRoutes: List<RealTimeTrainRoute> = emptyList(),
    @SerializedName("disruptions") val disruptions: List<Disruption>? = null,
)

/** One way to travel: its legs' trains in order, with the whole route's ends and times. */
class RealTimeTrainRoute(
    @SerializedName("services") val services: List<TrainService> = emptyList(),
    @SerializedName("changes") val changes: Int = 0,
    @SerializedName("from-station") val fromStation: String = "",
    @SerializedName("to-station") val toStation: String = "",
    @SerializedName("from-crs-code") val fromCrsCode: String = "",
    @SerializedName("to-crs-code") val toCrsCode: String = "",
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("departure-time") val departureTime: String? = null,
    @SerializedName("arrival-time") val arrivalTime: String? = null,
    @SerializedName("max-count-down-display-mins") val maxCountDownDisplayMins: Int? = null,
    @SerializedName("now-arriving-threshold-mins") val nowArrivingThresholdMins: Int? = null,
)
