/*
 * Part of the payment SDK stand-ins (Braintree card and 3-D Secure, Cardinal's challenge): the
 * gateway they send cards, lookups and challenge answers to. The real SDKs talk to the payment
 * provider's servers; here that is the backend replacement at the `app.backend.origin` setting, as
 * the app's own clients find it. Without that setting there is no gateway.
 */
package app.payment3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class PaymentGateway {

    private PaymentGateway() {
    }

    public static boolean isSet() {
        return System.getProperty("app.backend.origin") != null;
    }

    /**
     * Posts the body to the gateway's path off the main thread and hands the answer's data (or the
     * failure, with the gateway's message) to the callbacks on the main thread, as the SDKs answer.
     */
    public static void post(String path, JSONObject body, Consumer<JSONObject> onData, Consumer<Exception> onError) {
        new Thread(() -> {
            try {
                JSONObject data = post(path, body);
                new Handler(Looper.getMainLooper()).post(() -> onData.accept(data));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> onError.accept(e));
            }
        }, "payment-gateway").start();
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.origin").replaceAll("/+$", "") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        boolean ok = c.getResponseCode() < 400;
        try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
            JSONObject answer = new JSONObject(in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!ok) {
                throw new IOException(answer.optString("message", "HTTP " + c.getResponseCode()));
            }
            return answer.getJSONObject("data");
        }
    }
}
