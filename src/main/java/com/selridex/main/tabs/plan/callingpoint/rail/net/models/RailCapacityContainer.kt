package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** The capacity response: the expected loading of one train service. */
data class RailCapacityContainer(
    @SerializedName("data") val data: RailCapacity? = null,
)
