package app.auth

import java.util.concurrent.TimeUnit
import p90.b_2
import p90.g_2
import p90.w_2
import p90.z_2

class OkHttpClientBuilderImpl(
    contentTypeInterceptor: ContentTypeInterceptor,
    loggingInterceptor: w_2,
    apiKeyInterceptor: w_2,
    appVersionInterceptor: AppVersionInterceptor,
) : OkHttpClientBuilder {

    private val builder: z_2.a_2 = z_2.a_2()
    override fun setCertificatePinner(certificationPinner: g_2) {
        builder.e(certificationPinner)
    }

    override fun addInterceptor(interceptor: w_2) {
        // Interceptors run in the order they are added; the four default ones from init come
        // first.
        builder.a(interceptor)
    }

    override fun build(): z_2 {
        return builder.d()
    }

    override fun setAuthenticator(authenticator: b_2) {
        builder.c(authenticator)
    }
    init {
        // The four default interceptors are added in a fixed order: content type, logging, API
        // key, then app version.
        with(builder) {
            addInterceptor(contentTypeInterceptor)
            addInterceptor(loggingInterceptor)
            addInterceptor(apiKeyInterceptor)
            addInterceptor(appVersionInterceptor)

            j(false)
            k(false)
            // Three 60-second timeouts are set on the builder.
            f(60, TimeUnit.SECONDS)
            l0(60, TimeUnit.SECONDS)
            R(60, TimeUnit.SECONDS)
        }
    }

}
