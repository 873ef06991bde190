/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
 */
package app.payment3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class ThreeDSecureClient {
    private final String authorization;

    public ThreeDSecureClient(Context context, String authorization) {
        this.authorization = authorization;
    }

    /**
     * Checks the request as the SDK does (authorization, a nonce, an amount that is a number) and
     * answers later on the main thread, as the SDK does: a failure naming the fault, or the nonce passed through.
     */
    public void authenticate(Context context, ThreeDSecureRequest request, AuthRequestListener callback) {
        String problem = check(request);
        if (problem != null) {
            post(() -> callback.onThreeDSecurePaymentAuthRequest(new ThreeDSecureResult.ThreeDSecureFailure(new IllegalArgumentException(problem))));
            return;
        }
        ThreeDSecureNonce nonce = passThrough(request.getNonce());
        if (PaymentGateway.isSet()) {
            // the card's issuer, through the gateway, says whether it asks for a challenge
            JSONObject body = new JSONObject();
            try {
                // Only the nonce and amount go to the gateway; the request's phone number, billing
                // address and additional information are never sent, whereas the Braintree SDK
                // sends them with its lookup.
                body.put("nonce", request.getNonce()).put("amount", request.getAmount());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            PaymentGateway.post("Payment/threedsecure/lookup", body, data -> callback.onThreeDSecurePaymentAuthRequest(data.optBoolean("challenge-required")
                            ? new ThreeDSecureResult.ThreeDSecureChallengeRequired(new ThreeDSecureNonce(request.getNonce(),
                                    new ThreeDSecureInfo(false, false, "challenge_required")), data.optString("transaction-id"))
                            : new ThreeDSecureResult.ThreeDSecureSuccess(nonce)),
                    e -> callback.onThreeDSecurePaymentAuthRequest(new ThreeDSecureResult.ThreeDSecureFailure(e)));
            return;
        }
        post(() -> callback.onThreeDSecurePaymentAuthRequest(new ThreeDSecureResult.ThreeDSecureSuccess(nonce)));
    }

    /** Turns what the challenge screen handed back into the result the app's listener reads. */
    public void handleAuthResult(ThreeDSecureAuthResult authResult, ThreeDSecureResultListener callback) {
        if (authResult.isCancelled()) {
            callback.onThreeDSecureResult(new ThreeDSecureResult.ThreeDSecureCancelled());
        } else if (authResult.getNonce() == null) {
            callback.onThreeDSecureResult(new ThreeDSecureResult.ThreeDSecureFailure(new IllegalStateException("The challenge returned no nonce")));
        } else {
            callback.onThreeDSecureResult(new ThreeDSecureResult.ThreeDSecureSuccess(authResult.getNonce()));
        }
    }

    private String check(ThreeDSecureRequest request) {
        if (authorization == null || authorization.trim().isEmpty()) {
            return "Authorization is required";
        } else if (request.getNonce() == null || request.getNonce().trim().isEmpty()) {
            return "A nonce is required";
        } else if (!isAmount(request.getAmount())) {
            return "The amount must be a number";
        }
        return null;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static ThreeDSecureNonce passThrough(String nonce) {
        return new ThreeDSecureNonce(nonce, new ThreeDSecureInfo(false, false, "authenticate_unavailable"));
    }

    private static boolean isAmount(String amount) {
        if (amount == null) {
            return false;
        }
        try {
            return new BigDecimal(amount.replace("£", "").replace(",", "").trim()).signum() >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
