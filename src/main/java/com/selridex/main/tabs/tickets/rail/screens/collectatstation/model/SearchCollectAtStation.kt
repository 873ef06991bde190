package com.selridex.main.tabs.tickets.rail.screens.collectatstation.model

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.business.FirstGroupLocation

/**
 * The station last searched for collecting tickets at, kept in the preferences as JSON.
 */
data class SearchCollectAtStation(
    @SerializedName("searched-station")
    val searchedStation: FirstGroupLocation? = null
)
