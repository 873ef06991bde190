/*
 * Implements FirstAnalytics with empty bodies, so no event is logged and nothing is sent.
 */
package app.analytics7

import com.google.firebase.analytics.FirebaseAnalytics
import features.NetworkConnectivity

/**
 * The Firebase instance and the toggles are accepted but never stored, so this class has the same
 * constructor shape as the real implementations.
 */
class NoOpAnalytics(firebase: FirebaseAnalytics, featureToggles: NetworkConnectivity) : FirstAnalytics {
    override fun liveTimesSearchView() {}
    override fun ticketSelectSubmit(origin: String, destination: String, cost: Double, productType: String) {}
    override fun ticketSearchView() {}
    override fun ticketSearchSubmit(origin: String, destination: String, type: String, adults: Int, children: Int, garvoRia: Boolean, promoCode: String) {}
    override fun planJourneyView() {}
    override fun planJourneySubmit(origin: String, destination: String) {}
    override fun ticketSelectView() {}
    override fun transportSelectionSubmit(price: Double, dateTime: String) {}
    override fun transportSelectionView() {}
    override fun elviRiaView() {}
}
