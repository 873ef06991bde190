/*
 * Builds one fixed event, whose action and label are both restore_state, and hands it to the
 * injected AnalyticsTracker.
 */
package tickets

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import javax.inject.Inject

/** Ticket-search events as "Ticket Search" analytics events: a search form restored on return. */
class TicketSearchAnalytics @Inject constructor(private val analytics: AnalyticsTracker) {

    fun trackRestoreState() = analytics.track(
        AnalyticsEvent.builder().category("Ticket Search").action("restore_state").label("restore_state").build()
    )
}
