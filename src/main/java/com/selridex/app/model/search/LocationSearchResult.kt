/*
 * Locations is a var, so callers can replace the list after parsing, while the meta attributions
 * stay as read.
 */
package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

class LocationSearchResult(
    @SerializedName("data")
    var locations: List<Location> = emptyList(),
    @SerializedName("meta")
    val metaData: MetaData = MetaData(),
) : BaseRefreshResponse()

class MetaData(
    @SerializedName("attributions")
    val attributions: List<Attribution> = emptyList(),
)
