/*
 * Orders saved searches by a text key of each place, origin first, then destination.
 */
package com.selridex.app.persistence.model

import com.selridex.app.model.business.FirstGroupLocation

/**
 * A ticket search's two stations, kept in the recent searches. Two searches compare equal (0) when
 * they go between the same places; otherwise they order by origin then destination name.
 */
data class RecentTicketSearch(
    val origin: FirstGroupLocation,
    val destination: FirstGroupLocation,
) : Comparable<RecentTicketSearch> {

    /**
     * Falls back from value to crs to title, and to an empty key when all three are null; for
     * example, value null with crs "X" gives "X".
     */
    private fun FirstGroupLocation.key(): String = value ?: crs ?: title.orEmpty()

    override fun compareTo(other: RecentTicketSearch): Int =
        compareValuesBy(this, other, { it.origin.key() }, { it.destination.key() })
}
