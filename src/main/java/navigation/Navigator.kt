/*
 * Each kind of change has its own callback, so the receiver can refresh only what changed.
 */
package navigation

/** Told by a search form when its origin, destination or both have changed. */
interface Navigator {
    fun onLocationsSwapped()
    fun refreshStartLocation()
    fun refreshEndLocation()
    fun refreshSearch()
}
