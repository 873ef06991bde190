/*
 * Turns screen and event objects into Firebase Analytics bundles and logs them. Event names and
 * categories are normalised by sanitizeName, and extra params are copied into the bundle by
 * putParams. Separately, setUserProperties sets the user ID and then each custom user property.
 */
package app.analytics7

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import java.util.Locale
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics): AnalyticsTracker {
    /**
     * Matches any character that is not an ASCII letter, digit or underscore, so sanitizeName can
     * strip it.
     */
    private val invalidCharRegex = Regex("[^a-zA-Z0-9_]")
    override var analyticsName: String? = null

    private fun logEvent(name: String, bundle: Bundle) = firebaseAnalytics.logEvent(name, bundle)

    /**
     * Only String, Int, Double and Long values are copied; any other type, such as Boolean, is
     * logged as an error and left out of the bundle.
     */
    private fun putParams(bundle: Bundle, params: Map<String, Any>) =
        params.forEach {
            when {
                it.value is String -> bundle.putString(it.key, it.value as String)
                it.value is Int -> bundle.putInt(it.key, it.value as Int)
                it.value is Double -> bundle.putDouble(it.key, it.value as Double)
                it.value is Long -> bundle.putLong(it.key, it.value as Long)
                else -> Timber.e("Unknown value type for key ${it.key}: ${it.value}")
            }
        }

    /**
     * Spaces become underscores before the invalid characters are stripped, so words stay
     * separated. Example: "Add To Cart!" becomes "Add_To_Cart!", then "Add_To_Cart", then
     * "add_to_cart", and is finally cut to 40 characters.
     */
    private fun sanitizeName(s: String) =
        s.replace(" ", "_")
            .replace(invalidCharRegex, "")
            .lowercase(Locale.UK)
            .take(40)

    //<editor-fold desc="screen tracking">
    override fun trackScreen(screenTrack: ActionEvent) {
        with(screenTrack) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The screen name is used for both the screen name and the screen class parameters.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
            putParams(bundle, params)
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }
    //</editor-fold>

    //<editor-fold desc="events tracking">
    /**
     * @param eventTrack Must not be null.
     */
    override fun trackEvent(eventTrack: AnalyticsEvent) {
        with(eventTrack) {
            Timber.i("FirebaseAnalytics -> event: %s; category: %s; label: %s", action, category, label)
            // An event with a null action is logged here but never sent to Firebase.
            action?.let {
                val eventKey = sanitizeName(it)

                val bundle = Bundle().apply {
                    category?.let { putString("event_category", sanitizeName(it)) }
                    // The label is only cut to 100 characters; unlike the category, it is not
                    // sanitised.
                    label?.let { putString("event_label", it.take(100)) }
                    putParams(this, params)
                }

                logEvent(eventKey, bundle)
            }
        }
    }

    /**
     * Sets the users UserId and UERProperties.
     *
     * @param userId the UserId to set
     * @param properties The key value pair of custom user properties
     */
    fun setUserProperties(userId: String, properties: Map<String, String>) {
        // The user ID is set before the properties; a property with a duplicate key is simply set
        // again with the later value.
        firebaseAnalytics.setUserId(userId)
        for ((key, value) in properties) {
            firebaseAnalytics.setUserProperty(key, value)
        }
    }
    //</editor-fold>
}
