/*
 * Four hooks with no arguments; an implementer chooses how each authentication event is recorded.
 */
package app.auth

/** Reports what happened to the user's authentication during network calls. */
interface AuthAnalytics {
    fun onAuthNonRecoverable()
    fun onAuthChangedExternally()
    fun onAuthRequiredWithoutToken()
    fun onAuthRegenerated()
}
