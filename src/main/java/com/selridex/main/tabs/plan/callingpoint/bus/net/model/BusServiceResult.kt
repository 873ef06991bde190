package com.selridex.main.tabs.plan.callingpoint.bus.net.model

import com.google.gson.annotations.SerializedName

/** The calling points of one bus route, as the route endpoints return them. */
class BusServiceResult(
    @SerializedName("data")
    val data: BusCallingPointData? = null,
)
