/*
 * Adds the app key, platform and channel headers to every outgoing request before passing it down
 * the OkHttp chain.
 */
package app.auth

import com.selridex.app.App
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class ApiKeyInterceptor(private val appKey: String? = null) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // The constructor key wins; only a null one falls back to App.getBackendApiKey(), which is
        // read again on each call.
        val key = if (appKey != null) appKey else App.getBackendApiKey()
        val newRequest: Request = builder
            .addHeader("X-App-Key",key)
            .addHeader("X-App-Platform","Android")
            .addHeader("Channel","ANDROID")
            .build()
        return chain.proceed(newRequest)
    }
}
