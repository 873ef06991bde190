/*
 * Implementers receive each login screen event. Sign-in passes whether the credentials were valid,
 * and a general error passes its message, which may be null. Two calls take a Context that may
 * also be null.
 */
package app.analytics3

import android.content.Context

/** The login screen's analytics: its events go to the event tracker and to the feedback tracker. */
interface CombinedAnalytics {
    fun onSignInClicked(validCredentials: Boolean)
    fun onErrorDismissed(context: Context?)
    fun onScreenView()
    fun onRegisterLinkClicked()
    fun onForgotPasswordClicked()
    fun onGeneralError(message: String?)
    fun onInvalidCredentialsError()
    fun onAccountLockedError()
    fun onOpened(context: Context?)
}
