/*
 * Keeps one AppAuth state in companion fields, so every instance reads and replaces the same
 * session.
 */
package app.auth2

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthSessionHolder {
    companion object {
        private var authService: AuthState? = null
        private var firstValue: String = ""
        private var secondValue: String? = ""
        private var thirdValue: String = ""

    }
    /**
     * Replaces the state with an empty AuthState whether or not one existed, and clears
     * secondValue; the passed config is not used.
     */
    fun logout(serviceLogoutConfig: AuthorizationServiceConfiguration) {

        authService?.apply {
            getAuthorizationServiceConfiguration()
            authService = AuthState()
        } ?: run {
            authService = AuthState()
        }
        secondValue = null
    }

    val serviceConfiguration: AuthorizationServiceConfiguration?
        get() = authService?.let {
            authService!!.authorizationServiceConfiguration
        }

    /**
     * Passing null throws, because of the non-null assertion.
     */
    fun setServiceConfiguration(configuration: AuthorizationServiceConfiguration?) {
        authService = AuthState(configuration!!)
    }
}
