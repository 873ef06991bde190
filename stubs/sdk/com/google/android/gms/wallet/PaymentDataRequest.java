// Stand-in for the Google Play services wallet SDK (Google Pay), which no registry serves: a payment sheet request, from its JSON.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {

    final JSONObject json;

    private PaymentDataRequest(JSONObject json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        try {
            return new PaymentDataRequest(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
