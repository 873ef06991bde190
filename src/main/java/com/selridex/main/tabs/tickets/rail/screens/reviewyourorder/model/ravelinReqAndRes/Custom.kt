package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import serialization.Expose
import serialization.SerializedName

/**
 * Holds the single custom flag sent with the request.
 */
data class Custom(
    @Expose
    @SerializedName("refundable")
    val refundable: Boolean
)
