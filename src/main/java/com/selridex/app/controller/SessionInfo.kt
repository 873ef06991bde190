package com.selridex.app.controller

/**
 * The tokens of a signed-in session as the sign-in service returned them, with the user context
 * of the account service; expireTime is in milliseconds, null when none was given.
 */
data class SessionInfo(
    val accessToken: String?,
    val idToken: String?,
    val refreshToken: String?,
    val expireTime: Long?,
    val userContext: String?
)
