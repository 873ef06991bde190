package com.selridex.main.tabs.tickets.rail.screens.collectatstation.model

import com.selridex.app.model.business.FirstGroupLocation

/**
 * The station last searched for collecting tickets, stored as JSON in the preferences.
 */
data class SearchCollectAtStation(val searchedStation: FirstGroupLocation?)
