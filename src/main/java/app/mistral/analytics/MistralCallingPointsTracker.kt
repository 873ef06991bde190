/*
 * Records Calling Points screen analytics through the shared tracker. Most methods build a
 * categorised event with an action and a label. One method sends a named action event instead, and
 * four capacity methods share one private builder. Error reporting comes from the inherited
 * parent, which receives the same tracker.
 */
package app.mistral.analytics

import analytics.AnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent

/**
 * The tracker is also handed to the parent, so error events and screen events go to the same
 * tracker instance.
 */
class MistralCallingPointsTracker(
    private val mAnalytics: AnalyticsTracker,
) : MistralErrorTracker(mAnalytics), MistralCallingPointsAnalytics {
    override fun trackViewFacilitiesTapped() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Calling Points")
                .action("Mistral view facilities button tapped")
                .label("Mistral view facilities button tapped to take user to the Train Information Screen")
                .build(),
        )
    }

    override fun trackDataLoaded() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Calling Points")
                .action("Mistral data loaded")
                .label("Mistral data loaded successfully for first time on the Calling Points Screen")
                .build(),
        )
    }

    override fun trackRefreshTapped() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Calling Points")
                .action("Refresh Mistral data button tapped")
                .label("Refresh Mistral data button tapped from the Calling Points Screen")
                .build(),
        )
    }

    override fun trackTrainTapped() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Calling Points")
                .action("Mistral train tapped")
                .label("Mistral train tapped on the Calling Points Screen to take user to the Train Information Screen")
                .build(),
        )
    }

    /**
     * Uses trackAction with a bare name rather than an event with a category, an action and a
     * label.
     */
    override fun trackRailCallingPoints() {
        mAnalytics.trackAction(ActionEvent.builder().name("rail_calling_points").build())
    }

    /**
     * Each capacity method differs only in the action text it hands to trackCapacityEvent.
     */
    override fun trackFirstClassSeatsClicked() = trackCapacityEvent("First class seats tapped")

    override fun trackDisabledSeatClicked() = trackCapacityEvent("Accessible seats tapped")

    override fun trackCapacityFooterClicked() = trackCapacityEvent("Capacity footer tapped")

    override fun trackCarriageAvailabilityShown() = trackCapacityEvent("Carriage availability shown")

    /**
     * Reuses the action text in the label. For example, "Capacity footer tapped" gives the label
     * "Capacity footer tapped on the Calling Points Screen".
     */
    private fun trackCapacityEvent(action: String) {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Calling Points")
                .action(action)
                .label("$action on the Calling Points Screen")
                .build(),
        )
    }
}
