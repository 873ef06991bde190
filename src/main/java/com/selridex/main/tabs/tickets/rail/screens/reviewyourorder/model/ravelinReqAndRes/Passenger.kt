package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import json.Expose
import json.SerializedName

/**
 * Carries only the passenger type, under its hyphenated wire name.
 */
data class Passenger(
    @Expose
    @SerializedName("passenger-type")
    val passengerType: String
)
