/*
 * Wraps one mutable OkHttpClient.Builder that starts with the content type, logging, API key and
 * app version interceptors, no redirect following and 60-second timeouts. Callers may add pinning,
 * an authenticator or more interceptors before calling build. Each build returns a client that
 * reflects every change made so far, and because the same builder is reused, changes carry over
 * across builds.
 */
package app.auth

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientBuilderImpl(
    contentTypeInterceptor: ContentTypeInterceptor,
    loggingInterceptor: Interceptor,
    apiKeyInterceptor: Interceptor,
    appVersionInterceptor: AppVersionInterceptor,
) : OkHttpClientBuilder {

    private val builder: OkHttpClient.Builder = OkHttpClient.Builder()
    override fun setCertificatePinner(certificationPinner: CertificatePinner) {
        builder.certificatePinner(certificationPinner)
    }

    /**
     * Appended after the four interceptors from init, so it runs later in the chain.
     */
    override fun addInterceptor(interceptor: Interceptor) {
        builder.addInterceptor(interceptor)
    }

    override fun build(): OkHttpClient {
        return builder.build()
    }

    override fun setAuthenticator(authenticator: Authenticator) {
        builder.authenticator(authenticator)
    }
    init {
        with(builder) {
            addInterceptor(contentTypeInterceptor)
            addInterceptor(loggingInterceptor)
            addInterceptor(apiKeyInterceptor)
            addInterceptor(appVersionInterceptor)

            followRedirects(false)
            followSslRedirects(false)
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
        }
    }

}
