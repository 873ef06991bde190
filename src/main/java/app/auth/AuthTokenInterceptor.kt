/*
 * Reads the token from storage on every request, not once when the interceptor is built.
 */
package app.auth

import com.selridex.app.persistence.SecureStorageManager
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's access token with each request that does not carry one yet. */
class AuthTokenInterceptor(private val secureStorageManager: SecureStorageManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = secureStorageManager.getUserAuthToken()
        // A missing or blank token, or an Authorization header the caller already set, leaves the
        // request untouched.
        if (token.isNullOrBlank() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        // A stored token abc goes out as Bearer abc.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
