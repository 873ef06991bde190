package com.selridex.app.model.route

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** One route of the route planner, looked up by its id. */
class RouteDetailsResult(
    @SerializedName("data")
    val data: Route? = null,
) : BaseRefreshResponse()
