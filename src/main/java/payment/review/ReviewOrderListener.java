/*
 * Two callbacks: one receives a selected PaymentType, the other fires when a screen opens.
 */
package payment.review;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;

public interface ReviewOrderListener {
    void onPaymentTypeSelected(PaymentType paymentType);

    void onScreenOpened();
}
