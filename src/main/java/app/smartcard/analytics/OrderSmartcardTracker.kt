/*
 * Sends order-smartcard screen and button analytics through the injected AnalyticsTracker. Button
 * taps go out as events under the "Order Smartcard" category with a fixed action and label, and
 * the screen view goes out as a screen action.
 */
package app.smartcard.analytics

import analytics.AnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent

class OrderSmartcardTracker(private val analytics: AnalyticsTracker) : AnalyticsLogger {

    /**
     * Shared builder for the click events, so both button methods report under the same category
     * and differ only in action and label text.
     */
    private fun trackEvent(action: String, label: String) {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.builder()
                .category("Order Smartcard")
                .action(action)
                .label(label)
                .build())
    }

    override fun trackOrderSmartcardClick() {
        trackEvent("Click to order smartcard", "Button to navigate to order smartcard link from order smartcard page")
    }

    /**
     * Uses trackAction with a screen event rather than the category builder, so the screen view
     * carries no category, action or label.
     */
    override fun trackOrderSmartcardScreen() {
        analytics.trackAction(ActionEvent.ScreenEventBuilder.builder()
                .screen("order_smartcard")
                .build())
    }

    override fun trackPurchaseDifferentTicketClick() {
        trackEvent("Click to purchase different ticket", "Button to navigate to buy screen from order smartcard page")
    }
}
