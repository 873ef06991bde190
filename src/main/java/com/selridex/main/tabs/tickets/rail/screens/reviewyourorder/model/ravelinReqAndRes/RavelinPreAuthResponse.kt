/*
 * Gson model of the pre-auth reply, with the JSON key status-code mapped to statusCode.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and keys missing from the
 * JSON keep these defaults.
 */
data class RavelinPreAuthResponse(
    @SerializedName("data") val `data`: Data? = Data(),
    @SerializedName("message") val message: String? = "",
    @SerializedName("status-code") val statusCode: Int? = 0,
    @SerializedName("success") val success: Boolean? = false
)
