/*
 * Sends fixed payment-card analytics through two trackers. Two callbacks record the same "Pay with
 * Payment Card" event under "Payment Cards" and differ only in whether the label says the new card
 * is saved. One callback records a "payment_cards" screen view, and one passes the context to the
 * feedback tracker's engage call.
 */
package app.notice

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent

/**
 * Handle payment card tracking.
 */
class PaymentCardTracker(
    private val analytics: AnalyticsTracker,
    private val apptentive: app.feedback.AnalyticsTracker
) : NoticeView {

    /**
     * Records the pay-with-new-card-and-save event; nothing else happens on this call.
     */
    override fun showLoading() {
        analytics.trackEvent(
            AnalyticsEvent.EventBuilder.builder()
                .category("Payment Cards")
                .action("Pay with Payment Card")
                .label("Pay with New Card and Save")
                .build()
        )
    }

    override fun openFromContext(context: Context) {
        apptentive.engage(context, "selectPaymentCardOpened")
    }

    /**
     * Records the same event as showLoading, but labelled as paying with a new card without saving
     * it.
     */
    override fun dismiss() {
        analytics.trackEvent(
            AnalyticsEvent.EventBuilder.builder()
                .category("Payment Cards")
                .action("Pay with Payment Card")
                .label("Pay with New Card and do not Save")
                .build()
        )
    }

    override fun trackPaymentCardsOpened() {
        analytics.trackScreen(
            ActionEvent.ScreenEventBuilder.builder()
                .screenName("payment_cards")
                .build()
        )
    }
}
