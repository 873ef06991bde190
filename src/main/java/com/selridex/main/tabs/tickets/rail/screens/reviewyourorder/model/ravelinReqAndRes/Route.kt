/*
 * Describes one journey direction and its list of legs, with the JSON key journey-id mapped to
 * journeyId.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without the constructor, and a missing key can
 * leave a non-null field null.
 */
data class Route(
    @Expose
    @SerializedName("direction")
    val direction: String,
    @Expose
    @SerializedName("journey-id")
    val journeyId: String,
    @Expose
    @SerializedName("legs")
    val legs: List<Leg>
)
