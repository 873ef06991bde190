/*
 * Handles events from the password form: edits to the current or confirm field just clear that
 * field's error through the attached view, and every rule check is forwarded to the injected
 * validator together with the view. It also implements TicketValidator itself by pure delegation.
 * The name-rule flag is read once at construction, so later flag changes are not seen by an
 * existing presenter.
 */
package app.solvatix.ui

import app.config4.FeatureFlags
import app.styles.BasePresenter

class PasswordPresenter(
    private val validator: TicketValidator,
    configManager: FeatureFlags
) : SelvoDorView, TicketValidator, BasePresenter<SelvoDorPresenter>() {
    /**
     * Null while no view is attached, so the ?. callbacks below do nothing then, yet the validator
     * is still called with a null view.
     */
    private val viewType: SelvoDorPresenter? get() = view

    private val nameRuleEnabled: Boolean = configManager.isNoNameRuleAppliedToPasswordValidation()

    /**
     * The text is ignored; any edit just clears the current-password error.
     */
    override fun showError(currentPassword: String) {
        viewType?.showReturnTrain()
    }

    override fun showWarning(confirmNewPassword: String) {
        viewType?.showOutboundTrain()
    }

    override fun showStationInfo(
        newPassword: String,
        firstName: String,
        lastName: String,
        email: String
    ) {
        // Uses the same check as showJourneyDetails, so typing and focus changes validate
        // identically.
        isValidSelection(viewType, newPassword, firstName, lastName, email, nameRuleEnabled)
    }

    override fun showJourneyDetails(
        password: String,
        firstName: String,
        lastName: String,
        email: String
    ) {
        isValidSelection(viewType, password, firstName, lastName, email, nameRuleEnabled)
    }

    override fun validateInput(
        password: String?,
        newPassword: String,
        confirmNewPassword: String,
        firstName: String,
        lastName: String,
        email: String
    ): Boolean {
        // Clears the current error, resets the new field and clears the confirm error before
        // validating, so only failures from this run remain shown.
        viewType?.apply {
            showReturnTrain()
            hideKeyboard()
            showOutboundTrain()
        }
        return isValidCombination(
            viewType,
            password,
            newPassword,
            confirmNewPassword,
            firstName,
            lastName,
            email,
            nameRuleEnabled
        )
    }

    /**
     * Forwards unchanged; within this class successCallback carries the name-rule flag.
     */
    override fun isValidSelection(
        viewType: SolvaTixView?,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        successCallback: Boolean
    ): Boolean {
        return validator.isValidSelection(
            viewType,
            password,
            firstName,
            lastName,
            email,
            successCallback
        )
    }

    override fun isValidCombination(
        updatePasswordView: SolvaTixView?,
        password: String?,
        newPassword: String,
        confirmNewPassword: String,
        firstName: String,
        lastName: String,
        email: String,
        successCallback: Boolean
    ): Boolean {
        return validator.isValidCombination(
            updatePasswordView,
            password,
            newPassword,
            confirmNewPassword,
            firstName,
            lastName,
            email,
            successCallback
        )
    }
}
