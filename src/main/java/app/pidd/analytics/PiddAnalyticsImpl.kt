/*
 * Implementation that turns each PIDD tracking call into a Firebase screen view or a named event.
 * Only the shown state is logged as a screen view; the other three calls log plain events.
 */
package app.pidd.analytics

import app.analytics4.FirebaseEventLogger
import app.tracking.Event

/** Sends the disruption panel's screen views and events to Firebase Analytics. */
class PiddAnalyticsImpl(private val tracker: FirebaseEventLogger) : PiddAnalytics {

    override fun trackScreenShown() = tracker.logScreenView("pidd", "PiddAnalytics")

    override fun trackScreenHidden() = tracker.logEvent(Event("pidd_hidden"))

    override fun trackPiddError() = tracker.logEvent(Event("pidd_error"))

    override fun trackPiddDetailsView() = tracker.logEvent(Event("pidd_details_view"))
}
