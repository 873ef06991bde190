/*
 * Declares the payment operations. Network calls return RxJava Observable or Single streams, and
 * five of the seven wrap a Retrofit Response rather than a bare body. Four void methods take a
 * BasketPaymentRepository.PaymentDelegate target instead of returning a stream. A payment result
 * is stored with setPaymentResult and read back as one Triple from getPaymentResult, and
 * PaymentActionsDefaults lets callers omit its last two arguments.
 */
package payment;

import payment.nonce.PaymentNonceRequest;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import app.checkout.CheckoutRequest;

import app.account3.DeleteAddressRequest;
import app.account3.DeleteAddressResponse;

import kotlin.Triple;

import app.account2.AddAddressRequest;
import app.account2.AddAddressResponse;

import app.profile.UpdateAddressRequest;
import app.profile.UpdateAddressResponse;

import payment.card.CardResponse;

import payment.nonce.PaymentNonceResult;

public interface PaymentActions {
    io.reactivex.Observable<retrofit2.Response<PaymentNonceResult>> createPaymentNonce(PaymentNonceRequest nonceRequest);

    void selectPaymentType(PaymentType paymentType, BasketPaymentRepository.PaymentDelegate targetView);

    void fetchPaymentOptions(PaymentType paymentType, BasketPaymentRepository.PaymentDelegate targetView);

    io.reactivex.Single<PaymentCardsResponse> getPaymentCards();

    io.reactivex.Observable<retrofit2.Response<CardResponse>> fetchCardDetails(String token);

    io.reactivex.Observable<retrofit2.Response<AddAddressResponse>> addAddress(AddAddressRequest request, String requestId);

    void addPaymentCard(CheckoutRequest request, String token, BasketPaymentRepository.PaymentDelegate targetView);

    void authorisePayment(BasketPaymentRepository.PaymentDelegate targetView, String requestId);

    io.reactivex.Single<EnrollPaymentCardResponse> getEnrollPaymentCard();

    io.reactivex.Observable<retrofit2.Response<UpdateAddressResponse>> updateAddress(UpdateAddressRequest request, String requestId);

    io.reactivex.Observable<retrofit2.Response<DeleteAddressResponse>> deleteAddress(DeleteAddressRequest request, String requestId);

    /**
     * paymentResult and paymentType may arrive as null when the call goes through
     * PaymentActionsDefaults with their mask bits set.
     */
    void setPaymentResult(int paymentRequestCode,
                                              final PurchaseResultModel paymentResult,
                                              final PaymentType paymentType);

    /**
     * Returns the code, result and type as one Triple in that order, matching the parameter order
     * of setPaymentResult.
     */
    Triple<Integer, PurchaseResultModel, PaymentType> getPaymentResult();

    final class PaymentActionsDefaults {
        // Applies the default arguments: bit 2 of mask means paymentResult was omitted, bit 4 paymentType.
        public static void setPaymentResult(PaymentActions instance, int paymentRequestCode, PurchaseResultModel paymentResult, PaymentType paymentType, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException, so the instance
            // method is never reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPaymentResult");
            }
            // Each bit stands for one omitted argument. Mask 6 nulls both, while mask 2 nulls only
            // paymentResult and keeps the given paymentType. paymentRequestCode is always passed
            // as given.
            if ((mask & 2) != 0) {
                paymentResult = null;
            }
            if ((mask & 4) != 0) {
                paymentType = null;
            }
            instance.setPaymentResult(paymentRequestCode, paymentResult, paymentType);
        }
    }
}
