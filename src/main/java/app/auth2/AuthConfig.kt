/*
 * Derives the OpenID endpoints and AppAuth service configurations from a RemoteConfigProvider at
 * construction. Kotlin runs the initializers in declaration order, so the environment id is picked
 * first, the init block then logs config values, and after that each URI is parsed and combined
 * into three service configurations that differ only in their authorization and registration
 * endpoints.
 */
package app.auth2

import android.net.Uri
import app.config2.RemoteConfigProvider
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthConfig(
    applicationId: String,
    clientID: String,
    server: String,
    remoteConfigProvider: RemoteConfigProvider
) {
    /**
     * The first matching branch wins, so "staging" is checked before "uat" and "dev": "app.uat"
     * becomes "app.dev". An id containing none of them gets ".preprod" appended only when
     * primaryUrl equals "preprod", ignoring case.
     */
    private var environmentApplicationId: String = when {
        applicationId.contains("staging") -> applicationId.replace("staging", "preprod")
        applicationId.contains("uat") -> applicationId.replace("uat", "dev")
        applicationId.contains("dev") -> applicationId.replace("dev", "dev")
        remoteConfigProvider
            .primaryUrl()
            .equals("preprod", ignoreCase = true) -> "$applicationId.preprod"
        else -> applicationId
    }

    val clientIdValue = clientID
    val clientId = clientIdValue
    val scope = "openid profile email"

    private var initResult: Unit

    // Prints the remote config values whenever a server is given
    init {

        if (server != "") {
            println("remoteConfigProvider___${remoteConfigProvider.authDebugValue()}")
            println("remoteConfigProvider___${remoteConfigProvider.authServerUrl()}")
            println("remoteConfigProvider___${remoteConfigProvider.primaryUrl()}")
            println("remoteConfigProvider___${remoteConfigProvider.tertiaryUrl()}")
            println("remoteConfigProvider___${remoteConfigProvider.secondaryUrl()}")
        }

        initResult = Unit
    }

    val primaryUri = Uri.parse(remoteConfigProvider.primaryUrl())
    val secondaryUri = Uri.parse(remoteConfigProvider.secondaryUrl())
    private val tertiaryUri = Uri.parse(remoteConfigProvider.tertiaryUrl())
    private val registrationUri =
        Uri.parse("${remoteConfigProvider.authServerUrl()}/protocol/openid-connect/registrations")
    val authorizationUri =
        Uri.parse("${remoteConfigProvider.authServerUrl()}/protocol/openid-connect/auth")
    private val tokenUri =
        Uri.parse("${remoteConfigProvider.authServerUrl()}/protocol/openid-connect/token")
    private val logoutUri =
        Uri.parse("${remoteConfigProvider.authServerUrl()}/protocol/openid-connect/logout")
    /**
     * Login uses the auth endpoint with no registration endpoint, registration puts the
     * registrations path in the authorization slot, and the full config carries both.
     */
    val loginServiceConfig = AuthorizationServiceConfiguration(authorizationUri, tokenUri, null, logoutUri)

    val registrationServiceConfig =
        AuthorizationServiceConfiguration(registrationUri, tokenUri, null, logoutUri)

    val fullServiceConfig =
        AuthorizationServiceConfiguration(authorizationUri, tokenUri, registrationUri, logoutUri)
}
