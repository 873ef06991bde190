/*
 * Every request gets the Session-Id header, and header() replaces any value the caller set, unlike
 * AuthTokenInterceptor, which keeps an existing Authorization.
 */
package app.auth

import auth.TokenStorage
import okhttp3.Interceptor
import okhttp3.Response

/** Tags each request with the id of this app session, so the backend can tie a session's calls together. */
class SessionIdInterceptor(private val tokenStorage: TokenStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Session-Id", tokenStorage.sessionId).build())
}
