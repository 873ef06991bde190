package app.auth

import com.selridex.app.App
import okhttp3.Request as b0_2
import okhttp3.Response as d0_2
import okhttp3.Interceptor as w_2

class ApiKeyInterceptor(private val appKey: String? = null) : w_2 {

    override fun intercept(chain: w_2.Chain): d0_2 {
        val request: b0_2 = chain.request()
        val builder: b0_2.Builder = request.newBuilder()
        // A key passed to the constructor overrides the backend key from App for every request.
        val key = if (appKey != null) appKey else App.getBackendApiKey()
        // Adds the key, platform and channel headers to the outgoing request; the original request
        // is left as it was.
        val newRequest: b0_2 = builder
            .addHeader("X-App-Key",key)
            .addHeader("X-App-Platform","Android")
            .addHeader("Channel","ANDROID")
            .build()
        return chain.proceed(newRequest)
    }
}
