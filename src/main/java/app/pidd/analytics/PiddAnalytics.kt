/*
 * Interface for tracking the PIDD panel's visibility, errors and detail views.
 */
package app.pidd.analytics

/** Analytics of the passenger information (disruption) panel on the plan screen and its details screen. */
interface PiddAnalytics {
    fun trackScreenShown()
    fun trackScreenHidden()
    fun trackPiddError()
    fun trackPiddDetailsView()
}
