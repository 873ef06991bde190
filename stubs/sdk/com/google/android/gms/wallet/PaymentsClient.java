// Stand-in for the Google Play services wallet SDK (Google Pay), which no registry serves: the client the app holds. This device has a card in its wallet, so Google Pay is ready to pay and its payment sheet hands back that card's payment token; a test's own call (setReadyToPay(false)) makes it a device without Google Pay.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PaymentsClient {

    private static volatile boolean readyToPay = true;

    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** Makes this device one with (true, the default) or without Google Pay; for tests. */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** Whether the wallet can pay with one of the request's allowed card networks. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // Google Play services is not asked here. The answer depends only on the static flag and
        // on whether the request names allowedPaymentMethods, whereas the SDK checks the device's
        // Google Pay.
        return Tasks.forResult(readyToPay && request.json.has("allowedPaymentMethods"));
    }

    /**
     * The sheet's answer: the wallet's card (a Visa ending 1111) tokenized for the request's gateway,
     * a one-off token for the request's total; an error status when Google Pay is not ready or the
     * request lacks its payment methods or transaction.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        try {
            JSONObject method = request.json.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject transaction = request.json.getJSONObject("transactionInfo");
            if (!readyToPay) {
                throw new JSONException("Google Pay is not available");
            }
            JSONObject parameters = method.getJSONObject("tokenizationSpecification").optJSONObject("parameters");
            JSONObject token = new JSONObject()
                    .put("gateway", parameters == null ? "" : parameters.optString("gateway"))
                    .put("nonce", "gpay_" + UUID.randomUUID())
                    .put("amount", transaction.getString("totalPrice"))
                    .put("currency", transaction.optString("currencyCode"));
            JSONObject data = new JSONObject()
                    .put("apiVersion", request.json.optInt("apiVersion", 2))
                    .put("apiVersionMinor", request.json.optInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.optString("type", "CARD"))
                            .put("description", "Visa •••• 1111")
                            .put("info", new JSONObject().put("cardNetwork", "VISA").put("cardDetails", "1111"))
                            .put("tokenizationData", new JSONObject()
                                    .put("type", method.getJSONObject("tokenizationSpecification").getString("type"))
                                    .put("token", token.toString())));
            return Tasks.forResult(PaymentData.fromJson(data.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }
}
