/*
 * Contract for the feedback service in which every convenience method ends in engage or
 * showMessageCenter, so implementations supply only the six abstract calls.
 */
package app.feedback

import android.app.Application
import android.content.Context

/**
 * The in-app feedback service: registers the app, records the data it segments users by, and
 * engages events (which may show a survey or the message centre).
 */
interface AnalyticsTracker {
    fun register(application: Application)
    fun setInstalledAppData(context: Context)
    fun engage(context: Context, eventKey: String)
    fun addRegionData()
    fun showMessageCenter(context: Context)
    fun addDeviceId(context: Context)

    /**
     * Events and screens are not told apart: both engage the key exactly as given.
     */
    fun trackEvent(context: Context, eventKey: String) = engage(context, eventKey)
    fun showScreen(context: Context, eventKey: String) = engage(context, eventKey)
    fun showFeedback(context: Context) = showMessageCenter(context)

    /** Without a context there is nothing to engage, so the event is dropped. */
    fun send(context: Context?, eventKey: String) {
        if (context != null) engage(context, eventKey)
    }
}
