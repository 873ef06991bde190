package analytics

import android.content.Context
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import javax.inject.Inject

/** Events of the payment screen: its load, where it was opened from, the loading step and its dismissal. */
class PaymentAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    private fun send(action: String, label: String? = null) {
        val builder = AnalyticsEvent.EventBuilder.newBuilder()
            .category("Payment")
            .action(action)
        label?.let { builder.label(it) }
        tracker.trackEvent(builder.build())
    }

    fun trackPaymentScreenLoad() = tracker.trackScreen(ActionEvent.builder().screenName("Payment").build())

    /** Labels the event with the screen (activity) the payment was opened from; nothing without a context. */
    fun trackOpenFromContext(context: Context?) {
        context?.let { send("opened from", it.javaClass.simpleName) }
    }

    fun trackShowLoading() = send("loading shown")

    fun trackDismissPayment() = send("dismissed")
}
