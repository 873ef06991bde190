package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** The expected loading of one train, coach by coach. */
data class RailCapacity(
    @SerializedName("cifTrainUid") val cifTrainUid: String? = null,
    @SerializedName("vehicles") val vehicles: List<RailCapacityVehicle>? = null,
)
