/*
 * Stand-in for the Braintree card SDK (com.braintreepayments.api:card 5.x), which no registry this
 * project uses serves: just the members the app calls. CardClient checks the card as the SDK does
 * before it sends it (Luhn check of the number, an expiry month not yet past, a 3- or 4-digit
 * security code) and answers with a one-off card nonce, or with a decline for a card that fails.
 * With a gateway (PaymentGateway: the backend replacement) the card is tokenized there, which
 * checks it again and keeps it for 3-D Secure's lookup.
 */
package com.braintreepayments.api.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.payment3.PaymentGateway;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.YearMonth;
import java.util.UUID;

public class CardClient {
    private final String authorization;

    public CardClient(Context context, String authorization) {
        this.authorization = authorization;
    }

    /**
     * Answers later on the main thread, as the SDK does after its network call: a card nonce, or a
     * decline naming the failed check.
     */
    public void tokenize(Card card, CardResultListener callback) {
        String problem = check(card);
        CardResult result;
        if (problem != null) {
            result = new CardResult.CardResultFailure(new IllegalArgumentException(problem));
        } else if (PaymentGateway.isSet()) {
            // the gateway (the backend replacement) checks the card too and keeps it for its nonce
            String number = card.getNumber();
            JSONObject body = new JSONObject();
            try {
                // The security code is checked above but never sent to the gateway, whereas the
                // Braintree SDK sends it with the card.
                body.put("card-number", number).put("expiration-month", card.getExpirationMonth())
                        .put("expiration-year", card.getExpirationYear()).put("cardholder-name", card.getCardholderName());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            PaymentGateway.post("Payment/createpaymentnounce", body,
                    data -> callback.onCardResult(new CardResult.CardResultSuccess(new CardNonce(data.optString("nonce"), number.substring(number.length() - 4)))),
                    e -> callback.onCardResult(new CardResult.CardResultFailure(e)));
            return;
        } else {
            String number = card.getNumber();
            // Without a gateway, the nonce is made up here as tokencc_ plus a random UUID, and the
            // last four digits come from the number; the Braintree SDK always gets both from its
            // servers.
            result = new CardResult.CardResultSuccess(
                    new CardNonce("tokencc_" + UUID.randomUUID(), number.substring(number.length() - 4)));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCardResult(result));
    }

    private String check(Card card) {
        if (authorization == null || authorization.trim().isEmpty()) {
            return "Authorization is required";
        }
        if (card == null) {
            return "Card is required";
        }
        String number = card.getNumber() == null ? "" : card.getNumber();
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return "Credit card number is invalid";
        }
        String cvv = card.getCvv();
        if (cvv != null && !cvv.isEmpty() && !cvv.matches("\\d{3,4}")) {
            return "CVV must be 3 or 4 digits";
        }
        String month = card.getExpirationMonth() == null ? "" : card.getExpirationMonth().trim();
        String year = card.getExpirationYear() == null ? "" : card.getExpirationYear().trim();
        if (!month.matches("\\d{1,2}") || !year.matches("\\d{2}|\\d{4}")) {
            return "Expiration date is invalid";
        }
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
        if (m < 1 || m > 12) {
            return "Expiration month is invalid";
        }
        if (YearMonth.of(y, m).isBefore(YearMonth.now())) {
            return "Credit card has expired";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
