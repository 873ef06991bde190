/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
 */
package app.payment3;

import androidx.fragment.app.Fragment;

/**
 * Shows the issuer's challenge. The pass-through has no issuer page to show, so the challenge
 * completes at once with the nonce it was launched for.
 */
public class ThreeDSecureLauncher {
    private final AuthResultListener callback;

    public ThreeDSecureLauncher(Fragment fragment, AuthResultListener callback) {
        this.callback = callback;
    }

    public void launch(ThreeDSecureResult.ThreeDSecureChallengeRequired challenge) {
        callback.onThreeDSecurePaymentAuthResult(new ThreeDSecureAuthResult(challenge.getLookupNonce(), false));
    }
}
