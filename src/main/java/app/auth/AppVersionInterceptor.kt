package app.auth

import okhttp3.Response as d0_2
import okhttp3.Interceptor as w_2

class AppVersionInterceptor(
    private val appVersion: String,
) : w_2 {

    override fun intercept(chain: w_2.Chain): d0_2 {
        // Adds the AppVersion header to each request, then passes it on down the chain.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("AppVersion", appVersion)
                .build()
        )
    }
}
