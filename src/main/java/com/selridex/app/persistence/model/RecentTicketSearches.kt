/*
 * Wraps a list of searches that callers get live, not copied, and can cut down from the end, so a
 * maxSize of 0 empties it.
 */
package com.selridex.app.persistence.model

/** The recent ticket searches, newest first, stored as JSON. */
class RecentTicketSearches(
    private val searches: MutableList<RecentTicketSearch> = mutableListOf(),
) {
    fun getSearches(): MutableList<RecentTicketSearch> = searches

    /** Keeps only the first [maxSize] searches. */
    fun trimResult(maxSize: Int) {
        while (searches.size > maxSize) searches.removeAt(searches.size - 1)
    }
}
