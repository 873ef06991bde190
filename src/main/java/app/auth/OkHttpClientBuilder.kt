/*
 * The setters each take one piece, and build returns the client; the pinner parameter is non-null,
 * so a null AuthEndpoint pinner cannot be passed.
 */
package app.auth

import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Assembles the app's OkHttp client: interceptors, authenticator and certificate pins. */
interface OkHttpClientBuilder {
    fun setCertificatePinner(certificationPinner: CertificatePinner)
    fun addInterceptor(interceptor: Interceptor)
    fun setAuthenticator(authenticator: Authenticator)
    fun build(): OkHttpClient
}
