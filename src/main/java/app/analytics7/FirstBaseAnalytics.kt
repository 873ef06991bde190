/*
 * Base implementation of FirstAnalytics. Each screen or submit callback maps to a fixed Firebase
 * event name plus a parameter map, and all of them go through trackEvent. trackEvent checks the
 * marketing toggle on every call, converts the params into a Bundle and logs the event. Subclasses
 * change the payload by overriding single callbacks.
 */
package app.analytics7

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import features.NetworkConnectivity
import kotlin.NotImplementedError

open class FirstBaseAnalytics(private val firebaseAnalytics: FirebaseAnalytics, private val featureToggles: NetworkConnectivity) : FirstAnalytics {

    /**
     * Supports String, Boolean, Long, Int and Double. Any other type throws NotImplementedError,
     * so a map containing one aborts trackEvent before logEvent runs.
     */
    private fun Bundle.putAny(name: String, value: Any) {
        when (value) {
            is String -> putString(name, value)
            is Boolean -> putBoolean(name, value)
            is Long -> putLong(name, value)
            is Int -> putInt(name, value)
            is Double -> putDouble(name, value)
            else -> throw NotImplementedError("Bundle.putAny for ${value::class}")
        }
    }

    override fun liveTimesSearchView(){
        trackEvent("live_times_search_view")
    }

    /**
     * productType is not sent here; SplitPassengerAnalytics overrides this method to add it as
     * product_type.
     */
    override fun ticketSelectSubmit(origin: String, destination: String, cost:Double, productType:String){
        trackEvent("ticket_select_submit", mapOf(
            "origin" to origin,
            "destination" to destination,
            "cost" to cost))
    }

    override fun ticketSearchView(){
        trackEvent("ticket_search_view")
    }
    /**
     * The passenger counts are sent as one sum, so 2 adults and 1 child give ticket_sum 3.
     * promoCode is only sent by PromoAnalytics.
     */
    override fun ticketSearchSubmit(origin: String, destination: String, type:String, adults:Int, children:Int, garvoRia: Boolean, promoCode:String){
        trackEvent("ticket_search_submit", mapOf(
            "origin" to origin,
            "destination" to destination,
            "ticket_type" to type,
            "ticket_sum" to adults+children,
            "rail_card" to garvoRia
            ))
    }

    override fun planJourneyView(){
        trackEvent("plan_journey_view")
    }
    override fun ticketSelectView(){
        trackEvent("ticket_select_view")
    }

    override fun elviRiaView(){
        // Although the method is named elviRiaView, the event it sends is named
        // "ticket_delivery_view".
        trackEvent("ticket_delivery_view")
    }

    override fun planJourneySubmit(origin: String, destination: String){
        trackEvent("plan_journey_submit", mapOf(
            "origin" to origin,
            "destination" to destination))
    }

    /**
     * Logs the event name first. If the marketing toggle is off, it returns without building a
     * bundle. Otherwise it copies each parameter through putAny and logs the event under the
     * unsanitised name.
     */
    fun trackEvent(eventName: String, eventParams: Map<String, Any> = emptyMap()){

        Timber.i("FirstBaseAnalytics $eventName")

        // The toggle is read on every call, so a change takes effect with the next event and needs
        // no new instance.
        if(!featureToggles.isMarketingEnabled()){
            Timber.i("Marketing feature disabled; not sending data to analytics")
            return
        }

        val bundle = Bundle()

        for (i in eventParams) {
            Timber.i("FirstBaseAnalytics ${i.key}  ${i.value}")
            bundle.putAny(i.key, i.value)
        }


        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun transportSelectionSubmit(price: Double, dateTime: String){
        trackEvent("transport_selection_submit", mapOf(
            "selection_price" to price,
            "selection_date_time" to dateTime
        ))
    }

    override fun transportSelectionView(){
        trackEvent("transport_selection_view")
    }


}
