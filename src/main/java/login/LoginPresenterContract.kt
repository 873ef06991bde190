/*
 * Calls the login screen makes on its presenter: attaching and detaching the view, resuming,
 * prefilling the email, logging in and opening location settings.
 */
package login

/** What the login screen asks of its presenter. */
interface LoginPresenterContract {
    fun setView(view: LoginView?)
    fun onViewDestroyed()
    fun onResume()
    fun prefillEmail()
    fun onLoginClicked(emailId: String?, passwordId: String?)
    fun onLoginComplete()
    fun openLocationSettings()
}
