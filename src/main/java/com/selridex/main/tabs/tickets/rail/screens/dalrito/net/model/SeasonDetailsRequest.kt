/*
 * Gson request body holding a number and postcode, both empty by default.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model

import com.google.gson.annotations.SerializedName

data class SeasonDetailsRequest(
    @SerializedName("number") var number: String = "",
    @SerializedName("postcode") var postCode: String = ""
)
