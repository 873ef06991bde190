/*
 * Wraps the location entries returned under "data" together with a message, a numeric status code
 * and a success flag.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

data class ITSOLocationResponse(
    @SerializedName("data") val ITSOLocationData: List<ITSOLocationData>,
    @SerializedName("message") val message: String,
    @SerializedName("status-code") val statusCode: Int,
    @SerializedName("success") val success: Boolean
)
