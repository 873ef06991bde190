/*
 * Adds a Content-Type: application/json header to every request before passing it down the chain;
 * addHeader appends rather than replaces.
 */
package app.auth

import okhttp3.Response
import okhttp3.Interceptor

class ContentTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .build()
        )
    }
}
