package app.auth

import okhttp3.Response as d0_2
import okhttp3.Interceptor as w_2

class ContentTypeInterceptor : w_2 {

    override fun intercept(chain: w_2.Chain): d0_2 {
        // Sets the Content-Type header to JSON on every request that passes through.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .build()
        )
    }
}
