/*
 * Callback for a failure, given the ThreeDSecureAuthResponse and the Exception raised.
 */
package app.payment3;

public interface ResultCallback {
    void onFailure(ThreeDSecureAuthResponse threeDSecureAuthResponse, Exception exception);
}
