/*
 * Carries a required stage string and an optional reason that defaults to null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a null reason out of its output unless serializeNulls is set.
 */
data class Status(
    @Expose
    @SerializedName("stage")
    val stage: String,
    @Expose
    @SerializedName("reason")
    val reason: String? = null
)
