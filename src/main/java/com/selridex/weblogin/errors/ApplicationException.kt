package com.selridex.weblogin.errors

/**
 * A failure of the web sign-in flow; the screens treat it as a lost or refused session.
 */
open class ApplicationException(message: String) : Exception(message)
