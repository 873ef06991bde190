/*
 * Declares every call the registration presenter can make on its screen. These cover required,
 * invalid and format errors for each field, with matching clear and scroll calls, and the help,
 * duplicate, account-exists and error dialogs. They also cover the retry and preferences panels,
 * progress and keyboard control, and the registration result. Form setup is split into setupFields
 * and setupDateOfBirthPicker, and the close and back actions are handed back as plain functions.
 */
package app.registration

import app.account.ApiError
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode

/**
 * What the registration presenter asks of its screen: field errors, scrolling to them, the
 * dialogs, the retry and preferences panels and the result of the registration.
 */
interface RegistrationView {
    fun showTitleRequired()
    /**
     * Receives both rule outcomes from PhoneNumberRules in one object, so each rule's hint can be
     * shown separately.
     */
    fun showPhoneValidation(phoneNumberValidation: PhoneNumberValidation)
    fun scrollToPendingError()
    fun showNectarError()
    fun showFirstNameInvalid(invalidChar: String)
    fun clearAllErrors()
    fun showEmailError()
    fun showLastNameInvalid(invalidChar: String)
    fun scrollToMobileNumber()
    fun showHelpDialog()
    fun showRetryLayout()
    fun scrollToPasswordValidation()
    fun showSecondaryView()
    fun showRetryState()
    fun onRegistrationComplete(success: Boolean, error: ApiError)
    fun hideContent()
    fun scrollToPasswordError(error: Int)
    fun openPrivacyPolicy()
    fun showLastNameError(error: Int)
    fun showFirstNameError(error: Int)
    fun clearNectarError()
    fun setupDateOfBirthPicker()
    fun showAccountExistsDialog()
    fun showNectarInvalid()
    fun showDuplicateDialog()
    fun showMobileNumberError(error: Int)
    fun showLastNameRequired()
    fun setupFields()
    fun showFirstNameRequired()
    fun showTitleError()
    fun createCloseAction(): () -> Unit
    fun showErrorDialog(errorStringId: Int)
    fun hideKeyboard()
    fun showEmailInvalid()
    fun scrollToPasswordField()
    fun showProgress()
    fun hideProgress()
    fun showTermsError()
    fun showConfirmEmailError()
    fun showTitleOptions(titleOptions: List<String>)
    fun showEmailRequired()
    fun showPreferences(preferenceOption: List<String>)
    fun hideTermsError()
    fun createBackAction(): () -> Unit
    fun showEmailErrors()
    /**
     * Errors arrive in two shapes from the network models: FGErrorCode values here and ErrorItem
     * lists in showErrorItems.
     */
    fun showErrors(errors: List<FGErrorCode>)
    fun showFirstNameFormatError(invalidChar: String)
    fun openTermsAndConditions()
    fun showLastNameFormatError(invalidChar: String)
    fun showErrorItems(errors: List<ErrorItem>)
    fun setFirstName(name: String)
    fun setLastName(name: String)
}
