/*
 * getSearches hands out the live list, not a copy.
 */
package com.selridex.app.model.search

import com.selridex.app.model.route.RouteResultLocation

/**
 * The journey planner's recent searches, newest first, stored as JSON. A repeated search moves to
 * the top; only the newest [MAX_SEARCHES] are kept.
 */
class RecentSearches(
    private val searches: MutableList<RecentSearch> = mutableListOf(),
) {
    fun getSearches(): List<RecentSearch> = searches

    fun addRecentSearch(origin: RouteResultLocation, destination: RouteResultLocation) {
        // Matching on both ids only, so a repeated pair is replaced rather than duplicated.
        searches.removeAll { it.origin.id == origin.id && it.destination.id == destination.id }
        searches.add(0, RecentSearch(origin, destination))
        // With ten stored, a new pair makes eleven and the last one is dropped.
        while (searches.size > MAX_SEARCHES) searches.removeAt(searches.size - 1)
    }

    companion object {
        const val MAX_SEARCHES = 10
    }
}
