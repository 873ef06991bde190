/*
 * Sends screen views and events to Google Analytics through one tracker, which is built from the
 * tracking ID when the instance is created. Screen tracking sets the screen name and then sends a
 * screen-view hit. Event tracking sends category, action and label, and maps numeric param keys to
 * custom dimensions.
 */
package app.analytics7

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import timber.log.Timber
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class GoogleTracker(googleAnalytics: GoogleAnalytics, trackingId: String) : AnalyticsTracker {
    override var analyticsName: String? = null
    /**
     * Advertising ID collection is switched on once, when the tracker is created, and stays on for
     * every hit this instance sends.
     */
    private val tracker = googleAnalytics.newTracker(trackingId).apply {
        enableAdvertisingIdCollection(true)
    }

    override fun trackScreen(screenTrack: ActionEvent) {
        with(screenTrack) {
            Timber.i("GoogleAnalytics -> screen event: %s", screenName)
            // The tracker keeps this screen name, so hits sent later by this same tracker also
            // carry it.
            tracker.setScreenName(screenName)
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    override fun trackEvent(eventTrack: AnalyticsEvent) {
        with(eventTrack) {
            Timber.i("GoogleAnalytics -> event: %s; key: %s; value: %s", category, action, label)
            tracker.send(
                HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .apply {
                        // params with numeric keys are sent as custom dimensions
                        params.takeIf { it.isNotEmpty() }?.forEach { entry ->
                            val index = entry.key.toIntOrNull()
                            index?.let {
                                setCustomDimension(index, entry.value.toString())
                            }
                        }
                    }
                    .build()
            )
        }
    }
}
