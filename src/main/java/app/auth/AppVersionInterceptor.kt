/*
 * Appends an AppVersion header, fixed at construction, to every request; addHeader keeps any
 * existing AppVersion value instead of replacing it.
 */
package app.auth

import okhttp3.Response
import okhttp3.Interceptor

class AppVersionInterceptor(
    private val appVersion: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("AppVersion", appVersion)
                .build()
        )
    }
}
