package app.payment3;

/**
 * Listener that is handed the ThreeDSecureResult of a payment authentication request.
 */
public interface AuthRequestListener {
    void onThreeDSecurePaymentAuthRequest(ThreeDSecureResult threeDSecureResult);
}
