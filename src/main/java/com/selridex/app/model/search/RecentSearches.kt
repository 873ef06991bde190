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
        val search = RecentSearch(origin, destination)
        searches.remove(search)
        searches.add(0, search)
        while (searches.size > MAX_SEARCHES) searches.removeAt(searches.size - 1)
    }

    companion object {
        const val MAX_SEARCHES = 10
    }
}
