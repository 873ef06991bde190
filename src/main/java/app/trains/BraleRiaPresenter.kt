/*
 * Sends train-information analytics: a screen view named train_information, and an event when the
 * refresh button for Mistral data is tapped. It hands the same tracker to its MistralErrorTracker
 * base.
 */
package app.trains

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.mistral.analytics.MistralErrorTracker

class BraleRiaPresenter(private val analytics: AnalyticsTracker) : BraleRiaView, MistralErrorTracker(analytics) {

    override fun refreshMistralData() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.builder()
            .category("Mistral Train Information")
            .action("Refresh Mistral data button tapped")
            .label("Refresh Mistral data button tapped from the Train Information Screen")
            .build())
    }

    override fun trackBraleRiaView() {
        analytics.trackScreen(ActionEvent.ScreenEventBuilder.builder()
            .screenName("train_information").build())
    }
}
