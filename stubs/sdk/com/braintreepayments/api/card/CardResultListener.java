/*
 * Stand-in for the Braintree card SDK (com.braintreepayments.api:card 5.x), which no registry this
 * project uses serves: just the members the app calls. CardClient checks the card as the SDK does
 * before it sends it (Luhn check of the number, an expiry month not yet past, a 3- or 4-digit
 * security code) and answers with a one-off card nonce, or with a decline for a card that fails.
 */
package com.braintreepayments.api.card;

public interface CardResultListener {
    void onCardResult(CardResult cardResult);
}
