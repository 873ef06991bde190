/*
 * Describes the requesting device as eight strings, each under its own JSON key such as
 * "ip-address".
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Device(
    @Expose
    @SerializedName("device-id")
    val deviceId: String,
    @Expose
    @SerializedName("ip-address")
    val ipAddress: String,
    @Expose
    @SerializedName("language")
    val language: String,
    @Expose
    @SerializedName("manufacturer")
    val manufacturer: String,
    @Expose
    @SerializedName("model")
    val model: String,
    @Expose
    @SerializedName("os")
    val os: String,
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("user-agent")
    val userAgent: String
)
