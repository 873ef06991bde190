/*
 * Sends an "upgrades" screen event to the analytics tracker each time RootView's refreshRoot is
 * called.
 */
package app.root

import analytics.AnalyticsTracker
import app.analytics.ActionEvent

class UpgradesAnalyticsTracker(
    private val analytics: AnalyticsTracker
): RootView {

    override fun refreshRoot() {
        val actionEvent = ActionEvent.ScreenEventBuilder
                .builder()
                .screen("upgrades")
                .build()

        analytics.track(actionEvent)

    }
}
