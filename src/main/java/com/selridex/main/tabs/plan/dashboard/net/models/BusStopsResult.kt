package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName

/** The bus stops near a position, nearest first. */
class BusStopsResult(
    @SerializedName("data")
    val data: List<BusStopData> = emptyList(),
)
