/*
 * Logs two Firebase events for the region screen. The first is the standard screen_view event,
 * naming the screen select_region. The second is a custom region_selected event whose region
 * parameter holds the value given, which may be null.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen and event tracking of the region choice, sent to Firebase Analytics.
 */
open class Analytics(private val firebaseAnalytics: FirebaseAnalytics) {

    open fun trackScreen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "select_region") })
    }

    open fun trackRegion(region: String?) {
        firebaseAnalytics.logEvent("region_selected", Bundle().apply { putString("region", region) })
    }
}
