package app.payment3;

/**
 * Listener that is handed a ThreeDSecureAuthRequest before payment authentication proceeds.
 */
public interface AuthRequestListener {
    void onThreeDSecurePaymentAuthRequest(ThreeDSecureAuthRequest threeDSecureAuthRequest);
}
