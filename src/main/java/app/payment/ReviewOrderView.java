/*
 * View contract for the review-order screen: loading state, terms dialog, card list, errors,
 * confirmation and the hand-off to a payment web view.
 */
package app.payment;

import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;

import java.util.List;

import app.styles.BaseView;

public interface ReviewOrderView extends BaseView {
    void showLoading(boolean loading);

    void showTermsDialog();

    void showPaymentCards(List<PaymentCardModel> paymentCards);

    void navigateToConfirmation();

    void dismissDialog();

    void showPurchaseError();

    void showOrderConfirmed();

    void goToPaymentWebView(
            PurchaseRequestModel purchaseRequest, EnrollPaymentCardResponse.EnrollAgreement agreement, boolean enrollOnly);

    public static final class PaymentViewDefaults {
        /**
         * Fills in defaults for the last two arguments of goToPaymentWebView according to bits in
         * mask, then forwards the call. Bit 2 clears agreement to null and bit 4 sets enrollOnly
         * to false. For example, mask 6 sends purchaseRequest with a null agreement and enrollOnly
         * false, while mask 0 forwards all three arguments unchanged.
         */
        public static void goToPaymentWebView(ReviewOrderView instance, PurchaseRequestModel purchaseRequest, EnrollPaymentCardResponse.EnrollAgreement agreement, boolean enrollOnly, int mask, Object marker) {
            // Any non-null marker is rejected before the defaults are applied.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToPaymentWebView");
            } else {
                if ((mask & 2) != 0) {
                    agreement = null;
                }

                if ((mask & 4) != 0) {
                    enrollOnly = false;
                }

                instance.goToPaymentWebView(purchaseRequest, agreement, enrollOnly);
            }
        }
    }
}
