package app.auth

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator as b_2
import okhttp3.CertificatePinner as g_2
import okhttp3.Interceptor as w_2
import okhttp3.OkHttpClient as z_2

class OkHttpClientBuilderImpl(
    contentTypeInterceptor: ContentTypeInterceptor,
    loggingInterceptor: w_2,
    apiKeyInterceptor: w_2,
    appVersionInterceptor: AppVersionInterceptor,
) : OkHttpClientBuilder {

    private val builder: z_2.Builder = z_2.Builder()
    override fun setCertificatePinner(certificationPinner: g_2) {
        builder.certificatePinner(certificationPinner)
    }

    override fun addInterceptor(interceptor: w_2) {
        // Interceptors run in the order they are added; the four default ones from init come
        // first.
        builder.addInterceptor(interceptor)
    }

    override fun build(): z_2 {
        return builder.build()
    }

    override fun setAuthenticator(authenticator: b_2) {
        builder.authenticator(authenticator)
    }
    init {
        // The four default interceptors are added in a fixed order: content type, logging, API
        // key, then app version.
        with(builder) {
            addInterceptor(contentTypeInterceptor)
            addInterceptor(loggingInterceptor)
            addInterceptor(apiKeyInterceptor)
            addInterceptor(appVersionInterceptor)

            followRedirects(false)
            followSslRedirects(false)
            // Three 60-second timeouts are set on the builder.
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
        }
    }

}
