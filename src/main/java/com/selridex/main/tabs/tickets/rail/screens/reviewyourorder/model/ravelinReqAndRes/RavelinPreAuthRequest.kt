/*
 * Assembles the top-level pre-auth request body, which Gson serializes by the annotated keys.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null. The timestamp is a Long, while Order.creationTime is an
 * Int.
 */
data class RavelinPreAuthRequest(
    @Expose
    @SerializedName("customer")
    val customer: Customer,
    @Expose
    @SerializedName("device")
    val device: Device,
    @Expose
    @SerializedName("order")
    val order: Order,
    @Expose
    @SerializedName("timestamp")
    val timestamp: Long
)
