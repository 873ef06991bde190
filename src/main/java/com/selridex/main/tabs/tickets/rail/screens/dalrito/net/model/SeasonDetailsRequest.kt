package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialised under "number" and "postcode", and both default to an empty string.
 */
data class SeasonDetailsRequest(
    @c_2("number") var number: String = "",
    @c_2("postcode") var postCode: String = ""
)
