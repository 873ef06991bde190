package com.selridex.main.tabs.plan.realtime.rail.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One leg's train of a live departure route: which service it is, between which stations, and its
 * scheduled and expected times and status there. The calling points screen takes the list of them.
 */
@Parcelize
data class TrainService(
    @SerializedName("service-id") val serviceId: String = "",
    @SerializedName("service-key") val serviceKey: String = "",
    @SerializedName("from-crs") val fromCrs: String = "",
    @SerializedName("to-crs") val toCrs: String = "",
    @SerializedName("from-station-name") val fromStationName: String = "",
    @SerializedName("to-station-name") val toStationName: String = "",
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("display-scheduled-time") val displayScheduledTime: String? = null,
    @SerializedName("display-expected-time") val displayExpectedTime: String? = null,
    @SerializedName("is-delayed") val isDelayed: Boolean = false,
    @SerializedName("delay-time") val delayTime: String? = null,
    @SerializedName("mins-till-arrival") val minsTillArrival: Int? = null,
    @SerializedName("mins-till-departure") val minsTillDeparture: Int? = null,
) : Parcelable
