/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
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
