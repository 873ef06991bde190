package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list of locations sits under the "data" key; success and statusCode come back beside it.
 */
data class ITSOLocationResponse(
    @c_2("data") val ITSOLocationData: List<ITSOLocationData>,
    @c_2("message") val message: String,
    @c_2("status-code") val statusCode: Int,
    @c_2("success") val success: Boolean
)
