/*
 * Callback that receives a ThreeDSecureAuthResult through its single method.
 */
package app.payment3;

public interface AuthResultListener {
    void onThreeDSecurePaymentAuthResult(ThreeDSecureAuthResult threeDSecureAuthResult);
}
