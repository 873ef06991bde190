/*
 * Holds the shipping method as a single exposed JSON field named method.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Shipping(
    @Expose
    @SerializedName("method")
    val method: String
)
