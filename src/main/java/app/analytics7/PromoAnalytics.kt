/*
 * A FirstBaseAnalytics variant whose only change is to add the promo code to ticket search
 * submissions.
 */
package app.analytics7

import com.google.firebase.analytics.FirebaseAnalytics
import features.NetworkConnectivity

class PromoAnalytics(firebaseAnalytics: FirebaseAnalytics, featureToggleProvider: NetworkConnectivity): FirstBaseAnalytics(firebaseAnalytics, featureToggleProvider){

    /**
     * The payload is the same as the base version plus promo_code, which is sent as given, even
     * when empty.
     */
    override fun ticketSearchSubmit(origin: String, destination: String, type:String, adults:Int, children:Int, garvoRia: Boolean, promoCode:String){
        trackEvent("ticket_search_submit", mapOf(
            "origin" to origin,
            "destination" to destination,
            "ticket_type" to type,
            "ticket_sum" to adults+children,
            "rail_card" to garvoRia,
            "promo_code" to promoCode))
    }

}
