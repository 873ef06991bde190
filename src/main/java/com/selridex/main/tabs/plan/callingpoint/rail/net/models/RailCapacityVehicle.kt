package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** One coach of a train: how full it is, its classes, facilities and where it goes. */
data class RailCapacityVehicle(
    @SerializedName("occupancy") val occupancy: OccupancyLevel? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("isFirstClass") val isFirstClass: Boolean? = null,
    @SerializedName("isStandardClass") val isStandardClass: Boolean? = null,
    @SerializedName("coachLetter") val coachLetter: String? = null,
    @SerializedName("coachNumber") val coachNumber: Int? = null,
    @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("facilities") val facilities: List<RailCapacityFacility>? = null,
    @SerializedName("destination") val destination: RailCapacityDestination? = null,
)
