/*
 * Keeps the list in one field, empty by default.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui

import com.selridex.app.model.business.FirstGroupLocation

/** [RecentStationSearches] as stored in the preferences (JSON). */
class RecentStationSearchesImpl(
    private var locations: MutableList<FirstGroupLocation> = mutableListOf(),
) : RecentStationSearches {

    override fun getLocations(): MutableList<FirstGroupLocation> = locations

    override fun setLocations(locations: List<FirstGroupLocation>) {
        // The setter copies into a new mutable list, so later changes to the caller's list don't
        // reach it. The getter hands out the live list.
        this.locations = locations.toMutableList()
    }
}
