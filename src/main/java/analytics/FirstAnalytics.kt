/*
 * Logs journey-planner and ticket-search activity to the injected FirebaseAnalytics, building a
 * fresh Bundle on each call. Two calls send the standard screen_view event with fixed screen
 * names, plan_journey and live_departures. A route search goes out as a custom plan_journey_submit
 * event, and search details use Firebase's standard search event. trackSearch forwards its
 * arguments unchanged to logSearchDetails, so both produce the same event. The class and its
 * methods are open, so they can be overridden.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Journey-planner and ticket-search tracking sent to Firebase Analytics: the plan screen view, the
 * search details of a ticket search, route searches and the live departures board.
 */
open class FirstAnalytics @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    open fun trackScreen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "plan_journey") })
    }

    /** The live departures board is shown. */
    open fun initialise() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "live_departures") })
    }

    /**
     * Null origin or destination are stored as null values in the bundle.
     */
    open fun trackRouteSearch(origin: String?, destination: String?) {
        firebaseAnalytics.logEvent("plan_journey_submit", Bundle().apply {
            putString("origin", origin)
            putString("destination", destination)
        })
    }

    open fun logSearchDetails(
        origin: String,
        destination: String,
        journeyType: String,
        adults: Int,
        children: Int,
        hasRailcards: Boolean,
        promoCode: String
    ) {
        // Counts go in as ints and the railcard flag as a boolean, so each keeps its type; 2
        // adults and 1 child give adults=2 and children=1.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, Bundle().apply {
            putString("origin", origin)
            putString("destination", destination)
            putString("journey_type", journeyType)
            putInt("adults", adults)
            putInt("children", children)
            putBoolean("railcards", hasRailcards)
            putString("promo_code", promoCode)
        })
    }

    /** The ticket search screen's name for [logSearchDetails]. */
    open fun trackSearch(origin: String, destination: String, journeyType: String, adults: Int, children: Int,
        hasRailcards: Boolean, promoCode: String) =
        logSearchDetails(origin, destination, journeyType, adults, children, hasRailcards, promoCode)
}
