/*
 * Sets Firebase user properties and forwards events to the Firebase tracker, but only when the
 * flavour reports analytics as enabled; otherwise both calls do nothing.
 */
package app.analytics7

import app.config2.FlavourProvider
import auth.UserSession
import app.analytics.AnalyticsEvent

open class AnalyticsManager(
    private val authDao: UserSession,
    private val flavourProvider: FlavourProvider,
    private val googleAnalytics: GoogleTracker,
    private val firebaseAnalytics: FirebaseTracker
) {

    open fun sendUserProperties() {
        if (flavourProvider.isAnalyticsEnabled()) {
            // A missing customer key becomes "(not set)", which is then sent both as the user ID
            // and as member_id.
            val customerKey = authDao.customerKey ?: "(not set)"

            firebaseAnalytics.setUserProperties(
                customerKey,
                mapOf(
                    "login_status" to if (authDao.isUserLoggedIn) "Logged In" else "Logged Out",
                    "user_type" to if (authDao.isUserLoggedIn) "Registered" else "Anonymous",
                    "member_id" to customerKey)
            )
        }
    }


    /** After a logout the user properties are sent again, now those of a logged-out user. */
    fun reset() = sendUserProperties()

    fun trackEvent(eventTrack: AnalyticsEvent) {

        // Events go only to Firebase, and only when this flavour has analytics enabled.
        if (flavourProvider.isAnalyticsEnabled()) {
            firebaseAnalytics.trackEvent(eventTrack)
        }
    }
}
