/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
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
