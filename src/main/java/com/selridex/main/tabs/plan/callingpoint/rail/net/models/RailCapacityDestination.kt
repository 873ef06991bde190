package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** The station a coach runs to, by its code and name. */
data class RailCapacityDestination(
    @SerializedName("crs") val crs: String? = null,
    @SerializedName("name") val name: String? = null,
)
