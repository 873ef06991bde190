/*
 * Callbacks the payment web view screen receives as a purchase moves on: session start, card
 * enrolment and confirmation, a payer id from a redirect, timeouts, errors and final results.
 * Every callback returns void, so outcomes travel only through the implementer's own side effects.
 */
package app.payment.webview;

import com.selridex.app.controller.Refreshable;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;

public interface PaymentWebViewContract extends Refreshable {

    void onCardPaymentComplete();

    void onPaymentResult(int res, PurchaseResultModel purchaseResultModel);

    void onCardEnrolled(PaymentCardModel paymentCard);

    void onDuplicateCard();

    void onPaymentDone();

    void onPurchaseResult(PurchaseResultModel purchaseResultModel);

    void onTimeout2();

    void onPayerIdReceived(String payPalRedirectUrl);

    void onPaymentError(Throwable t);

    void onPurchaseSessionStarted(PurchaseResultModel purchaseResultModel);

    void onConfirmCard();
}
