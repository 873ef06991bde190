/*
 * The single-method callback through which a tapped recent search passes its origin and
 * destination.
 */
package app.recentsearch

import com.selridex.app.model.business.FirstGroupLocation

/** Told when a recent search is tapped, with its origin and destination. */
interface RecentSearchListener {
    fun onSearchSelected(locationFrom: FirstGroupLocation, locationTo: FirstGroupLocation)
}
