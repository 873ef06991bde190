/*
 * Implementers give each tap and each load its own event. trackScreen, inherited from Trackable,
 * needs no override because it calls trackRailCallingPoints, so a screen view and that call send
 * the same event.
 */
package app.mistral.analytics

import tracking.Trackable

/** The calling points screen's analytics: its view, the live train data and the capacity (coach loading) taps. */
interface MistralCallingPointsAnalytics : Trackable {
    fun trackViewFacilitiesTapped()
    fun trackDataLoaded()
    fun trackRefreshTapped()
    fun trackTrainTapped()
    fun trackRailCallingPoints()
    fun trackFirstClassSeatsClicked()
    fun trackDisabledSeatClicked()
    fun trackCapacityFooterClicked()
    fun trackCarriageAvailabilityShown()

    /** The screen's view is reported as the rail calling points action. */
    override fun trackScreen() = trackRailCallingPoints()
}
