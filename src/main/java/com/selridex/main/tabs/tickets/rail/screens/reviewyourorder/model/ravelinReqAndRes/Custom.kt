/*
 * Carries a single boolean, written under the JSON key "refundable".
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Custom(
    @Expose
    @SerializedName("refundable")
    val refundable: Boolean
)
