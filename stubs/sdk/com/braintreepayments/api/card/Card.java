/*
 * Stand-in for the Braintree card SDK (com.braintreepayments.api:card 5.x), which no registry this
 * project uses serves: just the members the app calls. CardClient checks the card as the SDK does
 * before it sends it (Luhn check of the number, an expiry month not yet past, a 3- or 4-digit
 * security code) and answers with a one-off card nonce, or with a decline for a card that fails.
 */
package com.braintreepayments.api.card;

/** The card the app hands to CardClient.tokenize, in the SDK's constructor order. */
public class Card {
    private final String cardholderName;
    private final String number;
    private final String cvv;
    private final String expirationMonth;
    private final String expirationYear;

    public Card(String merchantAccountId, boolean isAuthenticationInsightRequested, boolean shouldValidate,
                String cardholderName, String number, String company, String countryCode, String cvv,
                String expirationMonth, String expirationYear) {
        // Merchant account id, authentication-insight and validate flags, company and country code
        // are dropped here; Braintree's Card keeps them and sends them with the card.
        this.cardholderName = cardholderName;
        this.number = number;
        this.cvv = cvv;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getNumber() {
        return number;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }
}
