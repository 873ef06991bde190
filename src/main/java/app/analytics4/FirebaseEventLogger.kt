/*
 * Sends app tracking events and screen views to Firebase Analytics. logEvent copies each event
 * parameter into a Firebase parameter bundle by type. For product lists it turns every product
 * into its own Bundle through putEventParams, which recurses only one level further.
 */
package app.analytics4

import android.content.Context
import android.os.Bundle
import app.tracking.Event
import app.tracking.EventParam
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Firebase Analytics event logger.
 * Maps tracking Event objects to Firebase Analytics event logging.
 */
class FirebaseEventLogger(
    private val appContext: Context
) {
    /**
     * Fetched once when the logger is built, so every log call reuses the same instance.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

    /**
     * Logs an event to Firebase Analytics.
     */
    fun logEvent(event: Event) {
        // A null params list is not an error; the event is then logged with an empty bundle.
        val eventName = event.eventName
        val bundle = ParametersBuilder()
        event.params?.forEach { param ->
            when (param) {
                is EventParam.StringParam -> bundle.param(param.key, param.value)
                is EventParam.LongParam   -> bundle.param(param.key, param.value)
                is EventParam.DoubleParam -> bundle.param(param.key, param.value)
                // Boolean params are not written to the bundle
                is EventParam.BoolParam   -> param.key to param.value
                is EventParam.ProductListParam -> {
                    // Each product's parameters go into a fresh Bundle, and the array is stored
                    // under the list's own key. nested = true lets one deeper product list inside
                    // a product be kept.
                    val items = param.products.map { product ->
                        val itemBundle = Bundle()
                        putEventParams(itemBundle, product.params, nested = true)
                        itemBundle
                    }.toTypedArray()
                    bundle.param(param.key, items)
                }
            }
        }
        // bundle.bundle turns the collected parameters into the Bundle that Firebase takes.
        analytics.logEvent(eventName, bundle.bundle)
    }

    /**
     * Logged as an ordinary event named screen_view carrying the two values, with no extra
     * parameters.
     */
    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = ParametersBuilder()
        bundle.param("screen_name", screenName)
        bundle.param("screen_class", screenClass)
        analytics.logEvent("screen_view", bundle.bundle)
    }

    /**
     * Writes params straight into a plain Bundle, the same way logEvent does. A product list found
     * here is stored under the fixed key "items", whatever its own key is.
     */
    private fun putEventParams(bundle: Bundle, params: List<EventParam>, nested: Boolean) {
        params.forEach { param ->
            when (param) {
                is EventParam.StringParam -> bundle.putString(param.key, param.value)
                is EventParam.LongParam -> bundle.putLong(param.key, param.value)
                is EventParam.DoubleParam -> bundle.putDouble(param.key, param.value)
                // Boolean params are not written to the bundle
                is EventParam.BoolParam -> param.key to param.value
                is EventParam.ProductListParam -> {
                    // Trace: event list → product A (nested = true) → A's list → product B (nested
                    // = false). A list inside B is skipped, so lists stop two levels down from the
                    // event.
                    if (nested) {
                        // Only one level of item lists is written
                        val nestedBundles: List<Bundle> = param.products.map { product ->
                            val b = Bundle()
                            putEventParams(b, product.params, nested = false)
                            b
                        }
                        bundle.putParcelableArray("items", nestedBundles.toTypedArray())
                    }
                }
            }
        }
    }
}
