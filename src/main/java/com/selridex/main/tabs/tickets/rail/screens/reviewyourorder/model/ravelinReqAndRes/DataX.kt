/*
 * Inner result read from "data": action, score, score id, source, customer id and warnings, each
 * nullable.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so any key absent from the response reads as null.
 */
data class DataX(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("customer-id")
    val customerId: String? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("score-id")
    val scoreId: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("warnings")
    val warnings: List<Warning>? = null
)
