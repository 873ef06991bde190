/*
 * Implements ReviewOrderListener by sending analytics. A selected PaymentType becomes a fixed
 * category, action and label event sent to the event logger. Opening the screen reports a named
 * screen view, with the stored Context, to the other tracker.
 */
package payment.review;

import android.content.Context;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

public class ReviewOrderPresenter implements ReviewOrderListener {

    /**
     * Two different AnalyticsTracker types are held here. This fully qualified one reports screen
     * views, while the imported one below receives built events.
     */
    private app.feedback.AnalyticsTracker analytics;
    private AnalyticsTracker eventLogger;
    private Context context;

    public ReviewOrderPresenter(app.feedback.AnalyticsTracker analytics, AnalyticsTracker eventLogger,
                                Context context) {
        this.analytics = analytics;
        this.eventLogger = eventLogger;
        this.context = context;
    }

    /**
     * Builds a new event on each call from three constant strings and sends it to eventLogger.
     */
    private void trackCreditCardSuccess() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Review your order")
                .action("Show booking confirmation following successful credit card transaction")
                .label("Credit card transaction success")
                .build();
        eventLogger.track(event);
    }

    private void trackPayPalSuccess() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Review your order")
                .action("Show booking confirmation following successful PayPal transaction")
                .label("PayPal transaction success")
                .build();
        eventLogger.track(event);
    }

    @Override
    public void onPaymentTypeSelected(PaymentType paymentType) {
        // Only CARD and PAY_PAL log anything; any other constant falls through silently. A null
        // paymentType throws a NullPointerException from the enum switch.
        switch (paymentType) {
            case CARD:
                trackCreditCardSuccess();
                break;
            case PAY_PAL:
                trackPayPalSuccess();
                break;
        }
    }

    @Override
    public void onScreenOpened() {
        // The screen name is the fixed string paymentScreenOpened, sent with the Context given at
        // construction.
        analytics.showScreen(context, "paymentScreenOpened");
    }
}
