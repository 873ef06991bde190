/*
 * Screen operations the presenter invokes: clearing and filling fields, toggling the loading
 * indicator, showing one error per validation or login failure, prompting for location settings
 * and moving on to home. Backend errors meant for the user go through handleUserFriendlyError.
 */
package login

import app.styles.BaseView
import com.selridex.net.models.UserFriendlyException

/** The login screen as LoginPresenter drives it. */
interface LoginView : BaseView {
    fun clearFields()
    fun fillEmail(email: String)
    fun showLoading()
    fun hideLoading()
    fun showEmailRequiredError()
    fun showEmailInvalidError()
    fun showPasswordRequiredError()
    fun showInvalidInputError()
    fun showDefaultLockoutError()
    fun showGenericLoginError()
    fun showLocationSettingsPrompt()
    fun handleUserFriendlyError(exception: UserFriendlyException)
    fun navigateToHome()
    fun showHomeScreen()
}
