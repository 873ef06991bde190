/*
 * Gson model of one calling point. Every parameter has a default, so the class gets a no-argument
 * constructor and fields missing from the JSON keep those defaults. pathType is transient, so Gson
 * neither reads nor writes it; it is set after parsing and read by PathView.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.google.gson.annotations.SerializedName

/** One stop of a rail service with its times (ISO date-times), platform and live status. */
data class RailCallingPoint(
    @SerializedName("crs") val crs: String? = null,
    @SerializedName("station-name") var stationName: String? = null,
    @SerializedName("scheduled-time") val scheduledTime: String? = null,
    @SerializedName("expected-time") val expectedTime: String? = null,
    @SerializedName("actual-time") val actualTime: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("destination") var destination: String? = null,
    @SerializedName("destination-crs") val destinationCrs: String? = null,
    @SerializedName("train-id") val trainId: String? = null,
    @SerializedName("toc-code") val tocCode: String? = null,
    @SerializedName("carriage-count") var carriageCount: Int = 0,
    @SerializedName("leg-number") val legNumber: Int = 0,
    @SerializedName("has-changes") val hasChanges: Boolean = false,
    @Transient var pathType: PathType? = null,
) {
    /**
     * Lets Java callers write hasChanges(), since the property's own getter is getHasChanges().
     */
    fun hasChanges(): Boolean = hasChanges
}
