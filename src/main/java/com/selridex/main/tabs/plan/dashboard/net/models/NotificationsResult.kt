package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The travel alert and the offers shown on the dashboard for one mode of transport. */
class NotificationsResult(
    @SerializedName("data")
    val data: NotificationData = NotificationData(),
) : BaseRefreshResponse()
