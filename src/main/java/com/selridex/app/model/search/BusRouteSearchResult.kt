/*
 * Gson reads a bus route search into a list of routes, each an id with line, direction, operator
 * and end-point text. Every attribute is nullable, and the list defaults to empty.
 */
package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

class BusRouteSearchResult(
    @SerializedName("data")
    val data: List<BusRouteSearchData> = emptyList(),
) : BaseRefreshResponse()

class BusRouteSearchData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("attributes")
    val attributes: BusRouteSearchDataAttributes = BusRouteSearchDataAttributes(),
)

/**
 * These keys are camelCase, unlike the hyphenated keys of the car park and route responses, and
 * each SerializedName must match the JSON exactly.
 */
class BusRouteSearchDataAttributes(
    @SerializedName("line")
    val line: String? = null,
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("operatorGroup")
    val operatorGroup: String? = null,
    @SerializedName("originDescription")
    val originDescription: String? = null,
    @SerializedName("destinationDescription")
    val destinationDescription: String? = null,
)
