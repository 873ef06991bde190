/*
 * Seven no-argument calls; NectarAnalyticsImpl records each as an event.
 */
package app.analytics.nectar

/** The events of the Nectar card dialog: its submit, cancel and each outcome of adding the card. */
interface NectarAnalytics {
    fun trackSubmit()
    fun trackCancelled()
    fun trackSuccess()
    fun trackError()
    fun trackNetworkError()
    fun trackInvalidCardNumber()
    fun trackEmptyCardNumber()
}
