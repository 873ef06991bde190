/*
 * Every method goes through track, which uses the action text as the label as well.
 * onLocationsSwapped and trackSwapLocations therefore produce identical events.
 */
package searchanalytics

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import javax.inject.Inject

/** [SearchAnalytics] as "Journey Search" events. */
class SearchAnalyticsImpl @Inject constructor(private val analytics: AnalyticsTracker) : SearchAnalytics {

    private fun track(action: String) = analytics.track(
        AnalyticsEvent.builder().category("Journey Search").action(action).label(action).build()
    )

    override fun trackClearStations() = track("clear_stations")

    override fun onLocationsSwapped() = track("swap_stations")

    override fun trackSwapLocations() = track("swap_stations")
}
