/*
 * Acts as an OkHttp Authenticator: when a response needs authentication, it posts the stored
 * refresh token to the refresh endpoint, saves the returned tokens in SecureStorageManager and
 * hands back the failed request with a new Bearer header for OkHttp to retry. The refresh call
 * uses a client from the shared OkHttpClientBuilder with this object as its authenticator, so a
 * rejected refresh re-enters authenticate and clears the tokens. A lock keeps concurrent failures
 * from refreshing more than once, and returning null tells OkHttp to stop and deliver the failed
 * response.
 */
package app.auth

import app.api.model.LoginResponse
import app.config4.FeatureFlags
import app.ticketing.ApiConfig
import app.util2.JsonUtils
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.net.models.SingleBackendData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Request
import okhttp3.Authenticator
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route

class AuthInterceptor(private val okHttpClientBuilder: OkHttpClientBuilder,
                      private val configManager: FeatureFlags,
                      private val secureStorageManager: SecureStorageManager,
    private val sessionIdInterceptor: SessionIdInterceptor)
    : Authenticator {

    companion object

    private fun clearAuthTokens() {
        secureStorageManager.removeUserAuthToken()
        secureStorageManager.removeRefreshToken()
    }

    private fun buildRefreshTokenBody(): String? {
        val refreshToken = secureStorageManager.getRefreshToken()
        return JsonObject().apply {
            addProperty("refresh-token", refreshToken)
        }.toString()
    }

    private fun buildRefreshRequest(body: String): Request? {
        val requestBody = RequestBody.Companion.create(MediaTypes.json(), body)

        return Request.Builder()
            .url("${ApiConfig.baseUrl}train/customer/refresh")
            .post(requestBody)
            .build()
    }

    /**
     * A 401 clears the stored tokens and returns normally, a 500 clears them and throws, and any
     * other failure code throws without touching storage.
     */
    private fun handleRefreshError(response: Response) {
        when (response.code) {
            HTTP_UNAUTHORIZED -> {
                clearAuthTokens()
            }

            HTTP_INTERNAL_ERROR -> {
                clearAuthTokens()
                throw IOException("Unexpected code $response")
            }

            else -> {
                throw IOException("Unexpected code $response")
            }
        }
    }

    /**
     * The body is read once; the data field of the SingleBackendData envelope is turned into text
     * and parsed again as a LoginResponse.
     */
    private fun parseRefreshResponse(response: Response): LoginResponse? {
        val responseBody = response.body
        val refreshResponse =
            JsonUtils.fromJson(responseBody?.string(), SingleBackendData::class.java)?.data

        return JsonUtils.fromJson(refreshResponse.toString(), LoginResponse::class.java)
    }

    private fun saveTokens(loginResponse: LoginResponse) {
        secureStorageManager.setRefreshToken(loginResponse.refreshToken)
        secureStorageManager.setUserAuthToken(loginResponse.accessToken)
        secureStorageManager.setCustomerKey(loginResponse.customerKey)
    }

    /**
     * Only the last path segment is compared; OkHttp's pathSegments is never empty, so the index
     * is valid.
     */
    private fun isLogoutRequest(response: Response): Boolean {
        val pathSegments = response.request.url.pathSegments
        return pathSegments[pathSegments.size - 1] == "logout"
    }

    private fun isRefreshRequest(response: Response): Boolean {
        return response
            .request
            .url
            .toString()
            .contains("train/customer/refresh")
    }

    /**
     * Gives the new access token on success, null if parsing yields no LoginResponse, and an empty
     * string after a 401 from the refresh call.
     */
    private fun refreshAccessToken(): String? {
        val body = buildRefreshTokenBody() ?: return null
        val request = buildRefreshRequest(body) ?: return null

        okHttpClientBuilder.setAuthenticator(this)
        okHttpClientBuilder.addInterceptor(sessionIdInterceptor)
        val client = okHttpClientBuilder.build()

        FirebasePerfOkHttpClient.execute(client.newCall(request)).use {
            when (it.isSuccessful) {
                false -> {
                    handleRefreshError(it)
                    // Only a 401 gets here, because handleRefreshError throws for every other
                    // code.
                    return ""
                }

                true -> {
                    val refreshResponse = parseRefreshResponse(it) ?: return null
                    saveTokens(refreshResponse)
                    return refreshResponse.accessToken
                }

            }
        }
    }

    /**
     * The token is read both before and inside the lock: if threads A and B both failed with token
     * T and A refreshed it to U, B then finds U, skips its own refresh and retries with U.
     */
    private fun attachAuthHeader(response: Response): Request? {
        val currentToken = secureStorageManager.getUserAuthToken() ?: return null

        synchronized(this) {
            var newToken = secureStorageManager.getUserAuthToken()
            //Refresh only if no other thread has replaced the access token meanwhile.
            if (newToken == currentToken) {
                newToken = refreshAccessToken() ?: return null
                if ((newToken.isBlank())) return null
            }

            //Return the modified request for retrying.
            return response.request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $newToken")
                .build()
        }
    }

    /**
     * A failing refresh call is never retried, which prevents an endless refresh loop.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (isRefreshRequest(response)) {
            clearAuthTokens()
            return null
        }

        return when {
            configManager.isPicoEnabled().not() -> null // Pico is disabled
            isLogoutRequest(response) -> null // Nothing to do => Logout
            else -> attachAuthHeader(response)
        }
    }
}
