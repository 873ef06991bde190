package com.selridex.app.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The travel dates (ISO, yyyy-MM-dd) for which no journeys can be booked. */
class UnavailableDatesData(
    @SerializedName("data")
    val unavailableDates: List<String>? = null,
) : BaseRefreshResponse()
