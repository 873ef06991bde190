/*
 * Reports that the ticket details carousel was opened by sending a screen event named
 * ticket_details_carousel to the analytics tracker.
 */
package ticket.analytics

import analytics.AnalyticsTracker
import app.analytics.ActionEvent

class TicketDetailsCarouselTracker(private val analytics: AnalyticsTracker) : TicketDetailsTracker {
    override fun trackCarouselOpened() {
        analytics.track(
            ActionEvent
                .ScreenEventBuilder
                .builder()
                .screenName("ticket_details_carousel")
                .build()

        )
    }
}
