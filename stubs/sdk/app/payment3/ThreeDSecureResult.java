/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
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
        private final String transactionId;

        public ThreeDSecureChallengeRequired(ThreeDSecureNonce lookupNonce, String transactionId) {
            this.lookupNonce = lookupNonce;
            this.transactionId = transactionId;
        }

        public ThreeDSecureNonce getLookupNonce() {
            return lookupNonce;
        }

        /** The issuer's transaction that the challenge completes. */
        public String getTransactionId() {
            return transactionId;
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
