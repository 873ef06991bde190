package app.root

import l8.AnalyticsTracker
import n8.ActionEvent

class UpgradesAnalyticsTracker(
    private val analytics: AnalyticsTracker
): RootView {

    /**
     * Every refresh records one screen event named "upgrades".
     */
    override fun refreshRoot() {
        val actionEvent = ActionEvent.ScreenEventBuilder
                .builder()
                .screen("upgrades")
                .build()

        analytics.track(actionEvent)

    }
}
