/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
 */
package app.payment3;

/**
 * The answer of ThreeDSecureClient: a challenge to show, a nonce, a failure, or the buyer's cancel.
 */
public abstract class ThreeDSecureResult {
    private ThreeDSecureResult() {
    }

    public static final class ThreeDSecureChallengeRequired extends ThreeDSecureResult {
        private final ThreeDSecureNonce lookupNonce;

        public ThreeDSecureChallengeRequired(ThreeDSecureNonce lookupNonce) {
            this.lookupNonce = lookupNonce;
        }

        public ThreeDSecureNonce getLookupNonce() {
            return lookupNonce;
        }
    }

    public static final class ThreeDSecureSuccess extends ThreeDSecureResult {
        private final ThreeDSecureNonce nonce;

        public ThreeDSecureSuccess(ThreeDSecureNonce nonce) {
            this.nonce = nonce;
        }

        public ThreeDSecureNonce getNonce() {
            return nonce;
        }

        /** The same nonce, as the app's result listener reads it. */
        public ThreeDSecureNonce getResult() {
            return nonce;
        }
    }

    public static final class ThreeDSecureFailure extends ThreeDSecureResult {
        private final Exception error;

        public ThreeDSecureFailure(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }

        public Throwable getThrowable() {
            return error;
        }
    }

    public static final class ThreeDSecureCancelled extends ThreeDSecureResult {
    }
}
