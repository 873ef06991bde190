/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
 */
package app.payment3;

import androidx.fragment.app.Fragment;

import app.cardinal.CardinalOptions;
import app.payment4.CardinalChallengeDialog;

/**
 * Shows the issuer's challenge in the app's Cardinal challenge dialog and hands back its outcome:
 * the nonce authenticated (SUCCESS, liability shifted), the nonce not authenticated (FAILURE), or a
 * cancel.
 */
public class ThreeDSecureLauncher {
    private final Fragment fragment;
    private final AuthResultListener callback;

    public ThreeDSecureLauncher(Fragment fragment, AuthResultListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void launch(ThreeDSecureResult.ThreeDSecureChallengeRequired challenge) {
        String nonce = challenge.getLookupNonce().getNonce();
        new CardinalChallengeDialog(fragment.requireActivity(), new CardinalOptions(challenge.getTransactionId(), action -> {
            if ("SUCCESS".equals(action) || "FAILURE".equals(action)) {
                boolean passed = "SUCCESS".equals(action);
                callback.onThreeDSecurePaymentAuthResult(new ThreeDSecureAuthResult(new ThreeDSecureNonce(nonce,
                        new ThreeDSecureInfo(true, passed, passed ? "authenticate_successful" : "authenticate_failed",
                        challenge.getTransactionId())), false));
            } else {
                // Every action code except SUCCESS and FAILURE comes back as a cancel here, ERROR
                // included; the Braintree SDK reports ERROR or TIMEOUT as a failure and treats
                // only CANCEL as a cancel.
                callback.onThreeDSecurePaymentAuthResult(new ThreeDSecureAuthResult(null, true));
            }
        })).show();
    }
}
