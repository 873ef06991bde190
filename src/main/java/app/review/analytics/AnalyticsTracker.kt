/*
 * Declares the tracking calls of the review-and-pay screen. They follow screen opening and view,
 * and the choice of payment method with success, failure and cancellation for each method. They
 * also follow changes to basket options and seats, taps on sign-in and register, and completion of
 * the purchase.
 */
package app.review.analytics

import android.content.Context
import com.selridex.app.model.analytics.BackendAnalytics

/** The review-and-pay screen's analytics events (implemented by [ReviewOrderAnalytics]). */
interface AnalyticsTracker {
    fun trackPayPalFailure()
    fun trackServiceSummaryClick()
    fun trackScreenView()
    fun trackCreditCardCancelled()
    fun trackPayPalCancelled()
    fun trackCreditCardSuccess()
    /**
     * Accepts null, so callers may pass a missing backend payload.
     */
    fun trackBackendEvent(analytics: BackendAnalytics?)
    fun trackRegisterClick()
    fun trackCaltaRenChange()
    fun trackTravelcardChange()
    fun trackBasketError()
    fun trackSignInClick()
    fun trackGooglePaySelected()
    fun trackCreditCardFailure()
    fun trackCreditCardSelected()
    fun trackScreenOpened(context: Context)
    fun trackPayPalSuccess()
    fun trackDeliveryOptionChange()
    fun trackSeatReservationChange()
    fun trackVellaTiaChange()
    fun trackTicketDetailsClick()
    fun trackAddSeat()
    fun trackRemoveSeat()
    fun trackSelectSeat()
    fun trackPurchaseComplete()
    /**
     * Unlike trackScreenOpened, this call accepts a null Context.
     */
    fun sendPurchaseEvents(context: Context?)
}
