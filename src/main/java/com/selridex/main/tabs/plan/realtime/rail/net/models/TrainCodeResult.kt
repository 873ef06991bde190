package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The train station found for a name or position. */
class TrainCodeResult(
    @SerializedName("data")
    val data: TrainCodeData? = null,
) : BaseRefreshResponse()
