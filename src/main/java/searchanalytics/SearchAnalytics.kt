/*
 * SearchAnalyticsImpl sends both swap methods as the same swap_stations action.
 */
package searchanalytics

/** Analytics of the station fields of the journey search forms. */
interface SearchAnalytics {
    fun trackClearStations()
    fun onLocationsSwapped()
    fun trackSwapLocations()
}
