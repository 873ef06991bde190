package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData

/** The bus stop found for a stop code. */
class BusCodeResult(
    @SerializedName("data")
    val data: BusStopData? = null,
)
