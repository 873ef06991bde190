/*
 * A cancellable, cloneable request that yields a Retrofit Response, either synchronously through
 * execute or asynchronously through enqueue.
 */
package app.network.call;

import java.io.IOException;

import retrofit2.Response;

public interface ApiCall<T> extends Cloneable {
    void cancel();

    ApiCall<T> clone();

    void enqueue(ApiCallback<T> callback);

    boolean isCanceled();

    Response<T> execute() throws IOException;
}
