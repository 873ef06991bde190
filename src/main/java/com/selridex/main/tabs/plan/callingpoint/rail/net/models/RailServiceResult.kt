/*
 * Gson model of the service response: data holds the service id and its attributes.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** One rail service with its calling points, as the service endpoint returns it. */
data class RailServiceResult(
    @SerializedName("data") val data: RailServiceData? = null,
)

/**
 * Both fields are null when absent from the JSON.
 */
data class RailServiceData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("attributes") val attributes: RailCallingPointsAttributes? = null,
)
