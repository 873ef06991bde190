/*
 * Stand-in for the Braintree card SDK (com.braintreepayments.api:card 5.x), which no registry this
 * project uses serves: just the members the app calls. CardClient checks the card as the SDK does
 * before it sends it (Luhn check of the number, an expiry month not yet past, a 3- or 4-digit
 * security code) and answers with a one-off card nonce, or with a decline for a card that fails.
 */
package com.braintreepayments.api.card;

/** The answer to CardClient.tokenize: a nonce, or the reason the card was declined. */
public abstract class CardResult {
    private CardResult() {
    }

    public static final class CardResultSuccess extends CardResult {
        private final CardNonce paymentNonce;

        public CardResultSuccess(CardNonce paymentNonce) {
            this.paymentNonce = paymentNonce;
        }

        public CardNonce getPaymentNonce() {
            return paymentNonce;
        }
    }

    public static final class CardResultFailure extends CardResult {
        private final Exception error;

        public CardResultFailure(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }

        @Override
        public String toString() {
            return "CardResultFailure(" + error.getMessage() + ")";
        }
    }
}
