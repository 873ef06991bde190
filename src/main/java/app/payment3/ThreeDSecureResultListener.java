/*
 * Listener that receives a ThreeDSecureResult through its single method.
 */
package app.payment3;

public interface ThreeDSecureResultListener {
    void onThreeDSecureResult(ThreeDSecureResult threeDSecureResult);
}
