/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
 */
package app.payment3;

/** The nonce that 3-D Secure hands back, with what it found about the card. */
public class ThreeDSecureNonce {
    private final String nonce;
    private final ThreeDSecureInfo threeDSecureInfo;

    public ThreeDSecureNonce(String nonce, ThreeDSecureInfo threeDSecureInfo) {
        this.nonce = nonce;
        this.threeDSecureInfo = threeDSecureInfo;
    }

    public String getNonce() {
        return nonce;
    }

    public ThreeDSecureInfo getThreeDSecureInfo() {
        return threeDSecureInfo;
    }

    /** The same findings under the name the app's result listener reads them by. */
    public ThreeDSecureInfo getRavelinDetails() {
        return threeDSecureInfo;
    }

    public String getDetails() {
        return "{\"nonce\":\"" + nonce + "\",\"liabilityShifted\":" + threeDSecureInfo.isLiabilityShifted()
                + ",\"status\":\"" + threeDSecureInfo.getAuthenticationStatus() + "\"}";
    }

    @Override
    public String toString() {
        return nonce;
    }
}
