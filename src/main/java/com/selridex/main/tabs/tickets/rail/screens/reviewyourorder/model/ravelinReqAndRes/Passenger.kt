/*
 * Holds a passenger's type under the JSON key passenger-type.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Passenger(
    @Expose
    @SerializedName("passenger-type")
    val passengerType: String
)
