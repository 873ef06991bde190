/*
 * Sends review-order screen events to three trackers. Most clicks and payment outcomes go to the
 * event tracker as a category, action and label built with AnalyticsEvent.EventBuilder.
 * Backend-supplied events go to the analytics manager along with their parameters, and the
 * screen-opened and purchase-completed events go to the feedback tracker, which needs a Context.
 * The methods hold no state and may be called in any order. Most events share the category "Review
 * your order", while changes to a specific basket item use a category that names that item.
 */
package app.review.analytics

import android.content.Context
import app.feedback.AnalyticsTracker as ApptentiveTracker
import com.selridex.app.model.analytics.BackendAnalytics
import app.analytics7.AnalyticsManager
import analytics.AnalyticsTracker as EventAnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import tracking.EventTracker

/**
 * The analytics field is the event tracker that most methods use; apptentive is the feedback
 * tracker.
 */
class ReviewOrderAnalytics(
        private val analyticsManager: AnalyticsManager,
        private val analytics: EventAnalyticsTracker,
        private val apptentive: ApptentiveTracker) : AnalyticsTracker {

    /**
     * Pairs with trackPayPalSuccess and trackPayPalCancelled; the three share a category, so the
     * outcome is carried only in the action and label.
     */
    override fun trackPayPalFailure() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Communicate payment failure following unsuccessful PayPal transaction")
                .label("PayPal transaction failure")
                .build())
    }

    /**
     * Logged as a plain event, not as a screen view, when the user leaves for the service summary.
     */
    override fun trackServiceSummaryClick() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Click to service summary from review order")
                .label("Button to navigate to service summary from review order")
                .build())
    }

    /**
     * Unlike the other methods, this one goes through trackAction with a screen event, identified
     * by a fixed screen name rather than by a category and action.
     */
    override fun trackScreenView() {
        analytics.trackAction(ActionEvent.ScreenEventBuilder.newBuilder()
                .screenName("review_your_order")
                .build())
    }

    /**
     * Sent when the user returns to the order after cancelling a card payment; the failure and
     * success cases have their own methods.
     */
    override fun trackCreditCardCancelled() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Return to review order following cancelled credit card transaction")
                .label("Credit card transaction cancelled")
                .build())
    }

    override fun trackPayPalCancelled() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Return to review order following cancelled PayPal transaction")
                .label("PayPal transaction cancelled")
                .build())
    }

    /**
     * The card and PayPal success events are separate from trackPurchaseComplete, which uses its
     * own action.
     */
    override fun trackCreditCardSuccess() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Show booking confirmation following successful credit card transaction")
                .label("Credit card transaction success")
                .build())
    }

    /**
     * The parameter shadows the tracker field, so inside this method analytics is the backend
     * payload. A null payload passes null for all four fields to EventTracker.track, and the event
     * itself goes to analyticsManager rather than to the event tracker.
     */
    override fun trackBackendEvent(analytics: BackendAnalytics?) {
        EventTracker.track(analytics?.eventCategory, analytics?.eventAction, analytics?.eventLabel, analytics?.eventParameters) { category, action, label, parameters ->
            val map = parameters.associate { it.key to it.value }.toMap()
            analyticsManager.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                    .category(category)
                    .action(action)
                    .label(label)
                    .parameters(map)
                    .build())
        }
    }

    /**
     * Same category as the sign-in event; the two differ only in action and label.
     */
    override fun trackRegisterClick() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Click to register here from review order")
                .label("Button to navigate to registration screen from review order")
                .build())
    }

    /**
     * Uses an item-specific category instead of "Review your order", like the travelcard,
     * delivery, seat and bike change events below.
     */
    override fun trackCaltaRenChange() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("CaltaRen option inside review your order screen")
                .action("Click to change CaltaRen from review order")
                .label("Button to change CaltaRen from review order")
                .build())
    }

    override fun trackTravelcardChange() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Travelcard in review your order screen")
                .action("Click to change TravelCard from review order")
                .label("Button to change TravelCard from review order")
                .build())
    }

    /**
     * The only AnalyticsEvent here that is built without a label.
     */
    override fun trackBasketError() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Review your basket info error occurred")
                .build())
    }

    override fun trackSignInClick() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Click to sign in to purchase from review order")
                .label("Button to sign in from review order")
                .build())
    }

    /**
     * The card and Google Pay selection events share a category and differ only in action and
     * label.
     */
    override fun trackGooglePaySelected() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Tap to select google pay payment method")
                .label("Button to select google pay payment method")
                .build())
    }

    override fun trackCreditCardFailure() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Communicate payment failure following unsuccessful credit card transaction")
                .label("Credit card transaction failure")
                .build())
    }

    override fun trackCreditCardSelected() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Tap to select credit card payment method")
                .label("Button to select credit card payment method")
                .build())
    }

    /**
     * Goes to the feedback tracker under a fixed event name; the event tracker's own screen view
     * is sent separately by trackScreenView.
     */
    override fun trackScreenOpened(context: Context) {
        apptentive.trackEvent(context, "reviewYourOrderOpened")
    }

    override fun trackPayPalSuccess() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Show booking confirmation following successful PayPal transaction")
                .label("PayPal transaction success")
                .build())
    }

    override fun trackDeliveryOptionChange() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Delivery option in review your order screen")
                .action("Click to change delivery option from review order")
                .label("Button to change delivery option")
                .build())
    }

    /**
     * The seat change, add, remove and select events all share the seat reservation category, so
     * only the action and label tell them apart.
     */
    override fun trackSeatReservationChange() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat reservation in review your order screen")
                .action("Click to change seat reservation from review order")
                .label("Button to change seat reservation")
                .build())
    }

    /**
     * Recorded under the bike reservation category.
     */
    override fun trackVellaTiaChange() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Bike reservation in review your order screen")
                .action("Click to change bike reservation from review order")
                .label("Button to change bike reservation")
                .build())
    }

    override fun trackTicketDetailsClick() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Click to ticket details from review order")
                .label("Button to navigate to ticket details from review order")
                .build())
    }

    override fun trackAddSeat() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat reservation in review your order screen")
                .action("Click to add a seat reservation from review order")
                .label("Button to add seat reservation")
                .build())
    }

    override fun trackRemoveSeat() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat reservation in review your order screen")
                .action("Click to remove the seat reservation from review order")
                .label("Button to remove seat reservation")
                .build())
    }

    override fun trackSelectSeat() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat reservation in review your order screen")
                .action("Click to select a seat from review order")
                .label("Button to select seat")
                .build())
    }

    /**
     * Only the event tracker is called here; the feedback tracker's purchase event needs a Context
     * and is sent by sendPurchaseEvents.
     */
    override fun trackPurchaseComplete() {
        analytics.trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
                .category("Review your order")
                .action("Show booking confirmation following a completed purchase")
                .label("Purchase complete")
                .build())
    }

    /**
     * The feedback tracker needs a context; without one only the event above was sent.
     */
    override fun sendPurchaseEvents(context: Context?) {
        context?.let { apptentive.trackEvent(it, "purchaseCompleted") }
    }
}
