/*
 * Maps each view callback to one analytics event in the ITSO Delivery Smartcards category, plus a
 * screen view named itso_delivery_smartcards. No view state is kept, so every callback only
 * records an event.
 */
package app.welvimex

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class RaldaVanPresenter(private val analytics: AnalyticsTracker): SearchHistoryView {

    override fun showEmpty() {
        track("get smartcards result empty","get smartcards result empty")
    }

    override fun showLoading() {
        track("get smartcards result failed","get smartcards result failed")
    }

    override fun showError() {
        track("ITSO Delivery continue clicked","ITSO Delivery continue clicked")
    }

    override fun hideLoading() {
        track("ITSO Delivery cancelled clicked","ITSO Delivery cancelled clicked")
    }

    override fun clearItems() {
        track("get smartcards result not empty","get smartcards result not empty")
    }

    /**
     * Sent apart from the events, and nothing in this class calls it.
     */
    override fun trackScreenView() {
        analytics.trackScreen(ActionEvent.ScreenEventBuilder.builder()
            .screenName("itso_delivery_smartcards").build())
    }

    /**
     * Every caller passes the same string for action and label, so both fields carry identical
     * text in each event.
     */
    private fun track(action:String,label:String){
        analytics.trackEvent(AnalyticsEvent.EventBuilder.builder()
            .category("ITSO Delivery Smartcards")
            .action(action)
            .label(label)
            .build()
        )
    }

}
