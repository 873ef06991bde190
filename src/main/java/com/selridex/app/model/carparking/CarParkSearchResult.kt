/*
 * Gson reads a search response into a list of results, each an id plus the attributes shown in the
 * list. The data key defaults to empty, so a search with no matches gives an empty list, not null.
 */
package com.selridex.app.model.carparking

import com.google.gson.annotations.SerializedName

/** The car parks a search finds, nearest or best named first. */
class CarParkSearchResults(
    @SerializedName("data")
    val data: List<CarParkSearchResult> = emptyList(),
)

class CarParkSearchResult(
    @SerializedName("id")
    val siteId: Int = 0,
    @SerializedName("attributes")
    val attributes: CarParkSearchAttributes = CarParkSearchAttributes(),
)

/**
 * Distance has no default value, so it stays null whenever the response omits it.
 */
class CarParkSearchAttributes(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("station-name")
    val stationName: String = "",
    @SerializedName("distance")
    val distance: Double? = null,
)
