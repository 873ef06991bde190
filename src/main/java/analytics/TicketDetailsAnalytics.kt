/*
 * Sends one event per call to the injected tracker. Action and label are added as parameters
 * through property(), so the event's own action and label fields stay null. The label value is the
 * enum constant's name.
 */
package analytics

import app.analytics.AnalyticsEvent
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import javax.inject.Inject

/** Sends the ticket-details screen's events to the app's analytics tracker: the type of the ticket shown. */
class TicketDetailsAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    fun trackTicketType(ticketType: Ticket.TicketType) {
        tracker.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Ticket details")
                .property("action", "ticket type")
                .property("label", ticketType.name)
                .build()
        )
    }
}
