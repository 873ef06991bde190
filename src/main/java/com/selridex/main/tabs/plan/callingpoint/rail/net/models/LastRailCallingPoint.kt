package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** The calling point a train last passed, and how far (0..1) it has gone towards the next one. */
data class LastRailCallingPoint(
    @SerializedName("calling-point") val railCallingPoint: RailCallingPoint,
    @SerializedName("distance-from-the-station") val distanceFromTheStation: Float = 0f,
)
