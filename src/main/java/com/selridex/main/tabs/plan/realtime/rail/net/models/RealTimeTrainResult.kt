/*
 * Gson models of one station's live train board: RealTimeTrainResult's data holds a type, an id
 * and attributes, and the attributes hold the station name, its list of departures, its
 * disruptions and two display thresholds in minutes. Every constructor parameter has a default, so
 * each class has a no-argument constructor, and a key the JSON lacks leaves that default in place.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.app.model.route.Disruption

/** The live departures (or arrivals) of one station. */
class RealTimeTrainResult(
    @SerializedName("data")
    val data: RealTimeTrainData? = null,
) : BaseRefreshResponse()

/**
 * The resource wrapper around the attributes; type and id are kept as sent.
 */
class RealTimeTrainData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("attributes") val attributes: RealTimeTrainDataAttributes? = null,
)

/**
 * Unlike disruptions, liveDepartures defaults to an empty list rather than null.
 */
class RealTimeTrainDataAttributes(
    @SerializedName("name") val name: String? = null,
    @SerializedName("live-departures") val liveDepartures: List<RealTimeTrainDataAttributesLiveDepartures> = emptyList(),
    @SerializedName("disruptions") val disruptions: List<Disruption>? = null,
    @SerializedName("max-count-down-display-mins") val maxCountDownDisplayMins: Int? = null,
    @SerializedName("now-arriving-threshold-mins") val nowArrivingThresholdMins: Int? = null,
)

class RealTimeTrainDataAttributesLiveDepartures(
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("time-scheduled") val timeScheduled: String? = null,
    @SerializedName("time-expected") val timeExpected: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName("service") val service: String? = null,
    @SerializedName("service-id") val serviceID: String? = null,
    @SerializedName("mins-till-arrival") val minsTillArrival: Int? = null,
    @SerializedName("mins-till-departure") val minsTillDeparture: Int? = null,
    @SerializedName("train-uid") val trainUID: String? = null,
)
