/*
 * Gson model of a stop's departures; a missing level comes back as null.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.google.gson.annotations.SerializedName

/** The departures of one bus stop: its timetabled and live lists. */
class ZenlaNexResult(
    @SerializedName("data")
    val data: ZenlaNexData? = null,
)

/**
 * Wraps the attributes that hold the two lists.
 */
class ZenlaNexData(
    @SerializedName("attributes")
    val attributes: ZenlaNexDataAttributes? = null,
)
