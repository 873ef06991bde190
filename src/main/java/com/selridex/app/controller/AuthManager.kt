package com.selridex.app.controller

import app.auth2.AuthClient
import app.auth2.AuthSessionHolder
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse

/**
 * The process's sign-in state: the auth state, the client that talks to the sign-in service, the
 * pending session, the last token response, and whether a logout was asked for.
 */
object AuthManager {

    @JvmStatic
    val instance: AuthManager
        get() = this

    var authService: AuthState? = null
    var tokenStore: AuthClient? = null
    var sessionStore: AuthSessionHolder? = null

    /** How many tokens were obtained in this process. */
    var requestCount = 0
        private set

    var authConfig: TokenResponse? = null
        set(value) {
            field = value
            if (value != null) requestCount++
        }

    private var logoutRequested = false

    @JvmStatic
    fun isLogoutRequested(): Boolean = logoutRequested

    @JvmStatic
    fun setLogoutRequested(requested: Boolean) {
        logoutRequested = requested
    }
}
