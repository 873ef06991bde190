// Stand-in for the Firebase Performance SDK, which no registry serves: runs OkHttp calls as given and logs how long each took.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private static final String TAG = "FirebasePerf";

    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        // An IOException from execute skips the log and goes straight to the caller, so a failed
        // synchronous call is not timed. With enqueue, onFailure still logs it, with code -1.
        Response response = call.execute();
        log(call, response.code(), start);
        return response;
    }

    public static void enqueue(Call call, Callback callback) {
        long start = System.nanoTime();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                log(failed, -1, start);
                callback.onFailure(failed, e);
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                log(done, response.code(), start);
                callback.onResponse(done, response);
            }
        });
    }

    private static void log(Call call, int code, long startNanos) {
        long millis = (System.nanoTime() - startNanos) / 1_000_000L;
        Log.d(TAG, call.request().method() + " " + call.request().url() + " -> " + code + " in " + millis + " ms");
    }
}
