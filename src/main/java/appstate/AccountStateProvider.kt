/*
 * Asks the injected user session on every call, so the answer follows sign-in and sign-out without
 * caching.
 */
package appstate

import auth.UserSession
import javax.inject.Inject

/** Whether a customer is signed in, as the screens with an account button need to know. */
class AccountStateProvider @Inject constructor(private val userSession: UserSession) {

    fun isLoggedIn(): Boolean = userSession.isUserLoggedIn()
}
