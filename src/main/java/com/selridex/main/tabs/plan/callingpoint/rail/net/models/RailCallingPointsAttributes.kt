package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.route.Disruption

/**
 * The calling points of a service, where the train was last reported (one point, or one per leg
 * for a multi-leg journey) and the disruptions on its route.
 */
data class RailCallingPointsAttributes(
    @SerializedName("calling-points") val callingPoints: List<RailCallingPoint>? = null,
    @SerializedName("latest-calling-point") val latestCallingPoint: LastRailCallingPoint? = null,
    @SerializedName("latest-calling-points") val latestCallingPointsList: List<LastRailCallingPoint>? = null,
    @SerializedName("show-service-icon") val showServiceIcon: Boolean? = null,
    @SerializedName("disruptions") val disruptions: List<Disruption> = emptyList(),
)
