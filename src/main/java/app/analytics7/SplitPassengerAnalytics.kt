/*
 * A FirstBaseAnalytics variant. It only writes some callbacks to the local log and never sends
 * them to Firebase, and it adds detail to the ticket events. Callbacks it does not override, such
 * as ticketSearchView, still go through the base trackEvent.
 */
package app.analytics7

import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import features.NetworkConnectivity

class SplitPassengerAnalytics(firebaseAnalytics: FirebaseAnalytics, featureToggleProvider: NetworkConnectivity): FirstBaseAnalytics(firebaseAnalytics, featureToggleProvider) {

    /**
     * Logged only with the SplitPassengerAnalytics tag; no Firebase event is sent.
     */
    override fun liveTimesSearchView(){
        Timber.tag("SplitPassengerAnalytics").d("liveTimesSearchView:")
    }

    /**
     * Adds product_type to the fields the base version sends.
     */
    override fun ticketSelectSubmit(origin: String, destination: String, cost:Double, productType:String){
        trackEvent("ticket_select_submit", mapOf(
            "origin" to origin,
            "destination" to destination,
            "cost" to cost,
            "product_type" to productType))

    }

    /**
     * Adults and children are sent as separate counts instead of the base ticket_sum, so 2 adults
     * and 1 child give sum_adults 2 and sum_children 1.
     */
    override fun ticketSearchSubmit(origin: String, destination: String, type:String, adults:Int, children:Int, garvoRia: Boolean, promoCode:String){
        trackEvent("ticket_search_submit", mapOf(
            "origin" to origin,
            "destination" to destination,
            "ticket_type" to type,
            "sum_children" to children,
            "sum_adults" to adults,
            "rail_card" to garvoRia
        ))
    }

    override fun planJourneyView(){
        Timber.tag("SplitPassengerAnalytics").d("planJourneyView:")
    }

    /**
     * Only the origin is written to the local log; the destination is dropped and nothing reaches
     * Firebase.
     */
    override fun planJourneySubmit(origin: String, destination: String){
        Timber.tag("SplitPassengerAnalytics").d("planJourneySubmit:$origin")
    }

}
