package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** A facility of a coach; only those with display set are shown. */
data class RailCapacityFacility(
    @SerializedName("id") val id: FacilityType? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("display") val display: Boolean = false,
)
