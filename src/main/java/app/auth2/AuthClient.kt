/*
 * Wraps AppAuth's callback-based calls in suspend functions for an OpenID flow: fetching discovery
 * metadata, checking the authorization response, swapping the code for tokens and refreshing them.
 * Each suspend method builds a request, hands it to AppAuth and resumes its coroutine once from
 * the callback, either with the result or with a ServerCommunicationException. Every failure goes
 * through one builder that turns an AuthorizationException into a readable reason string. Both
 * token calls share one AuthorizationService held for the life of the client.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import app.ticketing.ApiConfig
import com.selridex.weblogin.errors.ServerCommunicationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class AuthClient(private val context: Context) {

    /**
     * Created once from the given context and shared by exchangeCodeForToken and refreshToken;
     * fetchMetadata does not use it.
     */
    private var authService = AuthorizationService(context, ApiConfig.appAuthConfiguration)

    suspend fun fetchMetadata(uri: Uri): AuthorizationServiceConfiguration {
        // Suspends until AppAuth downloads the issuer's discovery document; a null configuration
        // fails the call, with the reason taken from any exception AppAuth passed back.
        return suspendCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                uri,
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        e: AuthorizationException?
                    ) {
                        println("metadatametadatametadata__mm__${serviceConfiguration?.toJsonString()}")

                        if (serviceConfiguration != null) {
                            continuation.resume(serviceConfiguration)
                        } else {
                            continuation.resumeWithException(
                                buildServerCommunicationException("Metadata Download Error", e)
                            )
                        }
                    }

                })
        }
    }

    /**
     * Turns the pair delivered by an authorization redirect into a result: a non-null response is
     * returned as is, otherwise it throws, even when e is null.
     */
    fun checkAuthorizationResponse(authResponse: AuthorizationResponse?, e: AuthorizationException?): AuthorizationResponse {
        if (authResponse == null) {
            throw buildServerCommunicationException("Authorization Request Error", e)
        } else {
            return authResponse
        }
    }

    /**
     * Builds the reason from up to three parts joined by " : ". For example, type 1, code 3, error
     * invalid_request and no description give "(1 / 3) : invalid_request : Unknown Error", while a
     * null e gives just "Unknown Error".
     */
    private fun buildServerCommunicationException(message: String, e: AuthorizationException?): ServerCommunicationException {
        return try {
            val reasonParts = mutableListOf<String>()
            if (e != null) {
                reasonParts.add("(${e.type} / ${e.code})")
            }
            e?.error?.let{reasonParts.add(it)}
            reasonParts.add(e?.errorDescription ?: "Unknown Error")

            val reason = reasonParts.joinToString(" : ")

            ServerCommunicationException(message, reason)
        } catch (E: Exception) {
            // If building the reason throws, an exception with empty reason and body arguments is
            // returned instead, so this builder itself does not throw.
            ServerCommunicationException(
                reason = "",
                body = ""
            )
        }
    }

    /**
     * Throws only when an end-session redirect brought back an error; a null e means success and
     * the method returns normally.
     */
    fun checkEndSessionError(e: AuthorizationException?) {
        if (e != null) {
            throw buildServerCommunicationException("End Session Request Error", e)
        }
    }

    suspend fun exchangeCodeForToken(response: AuthorizationResponse): TokenResponse {

        return suspendCoroutine { continuation ->
            val tokenRequest = response.createTokenExchangeRequest(mapOf())
            authService.performTokenRequest(
                tokenRequest,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        tokenResponse: TokenResponse?,
                        e: AuthorizationException?
                    ) {
                        if (tokenResponse != null) {
                            continuation.resume(tokenResponse)
                        } else {
                            continuation.resumeWithException(
                                buildServerCommunicationException("Authorization Response Error", e)
                            )
                        }
                    }

                })
        }
    }

    /**
     * Returns null only for the invalid-grant case handled in the callback; success returns the
     * response, and every other failure, including a null e, throws.
     */
    suspend fun refreshToken(metadata: AuthorizationServiceConfiguration, refreshToken: String, clientId: String): TokenResponse? {
        return suspendCoroutine<TokenResponse?> { continuation ->
            val req = TokenRequest.Builder(metadata, clientId)
                .setGrantType(GrantTypeValues.REFRESH_TOKEN)
                .setRefreshToken(refreshToken)
                .setAdditionalParameters(mapOf())
                .build()
            authService.performTokenRequest(req, object : AuthorizationService.TokenResponseCallback {

                override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, e: AuthorizationException?) {
                    if (tokenResponse != null) {
                        continuation.resume(tokenResponse)
                    } else if (e != null && e.type == 2 && e.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) {
                        // This token error ends the refresh with no response instead of failing
                        continuation.resume(null)
                    } else {
                        continuation.resumeWithException(
                            buildServerCommunicationException("Token Refresh Error", e)
                        )
                    }
                }
            })
        }
    }
}
