/*
 * Receives the outcome of an enqueued ApiCall: either a Response or the Throwable that stopped it.
 */
package app.network.call;

import retrofit2.Response;

public interface ApiCallback<T> {
    void onFailure(ApiCall<T> apiCall, Throwable throwable);

    void onResponse(ApiCall<T> apiCall, Response<T> response);
}
