/*
 * Keeps sign-in state in one process-wide object. Nothing here is saved, so every field is back to
 * null, zero or false when the process restarts. Java code reaches it through the JvmStatic
 * instance getter and the logout flag functions.
 */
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

    /** The railcard count of the journey whose services were listed last. */
    var requestCount = 0

    var authConfig: TokenResponse? = null

    private var logoutRequested = false

    @JvmStatic
    fun isLogoutRequested(): Boolean = logoutRequested

    @JvmStatic
    fun setLogoutRequested(requested: Boolean) {
        logoutRequested = requested
    }
}
