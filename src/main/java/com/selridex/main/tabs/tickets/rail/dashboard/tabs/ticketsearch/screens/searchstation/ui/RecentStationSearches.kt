/*
 * A list of recent stations behind a getter and a setter that replaces the whole list.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui

import com.selridex.app.model.business.FirstGroupLocation

/** The stations searched for lately, newest first. */
interface RecentStationSearches {
    fun getLocations(): MutableList<FirstGroupLocation>
    fun setLocations(locations: List<FirstGroupLocation>)
}
