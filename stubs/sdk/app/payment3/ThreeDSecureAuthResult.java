/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
 */
package app.payment3;

/** What the challenge screen hands back: the nonce it was shown for, or the buyer's cancel. */
public class ThreeDSecureAuthResult {
    private final ThreeDSecureNonce nonce;
    private final boolean cancelled;

    public ThreeDSecureAuthResult(ThreeDSecureNonce nonce, boolean cancelled) {
        this.nonce = nonce;
        this.cancelled = cancelled;
    }

    public ThreeDSecureNonce getNonce() {
        return nonce;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
