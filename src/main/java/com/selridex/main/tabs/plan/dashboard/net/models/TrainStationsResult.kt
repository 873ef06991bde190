package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The stations near a position, nearest first. */
class TrainStationsResult(
    @SerializedName("data")
    val data: List<TrainStationData> = emptyList(),
) : BaseRefreshResponse()
