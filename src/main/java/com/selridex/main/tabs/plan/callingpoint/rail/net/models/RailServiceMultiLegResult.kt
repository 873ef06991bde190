package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** A journey's services, one per leg, in travel order. */
data class RailServiceMultiLegResult(
    @SerializedName("data") val data: List<RailServiceResult> = emptyList(),
)
