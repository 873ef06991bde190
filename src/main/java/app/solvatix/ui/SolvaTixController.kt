/*
 * Checks a new password against the rules and reports to a nullable view. isValidSelection works
 * out each rule, updates the checklist and flags, and returns whether all of them hold.
 * isValidCombination calls it first and then adds the current-password and confirmation checks.
 * With no view, both methods still return their result.
 */
package app.solvatix.ui

import app.util2.PasswordRules

/**
 * Checks a new password against the scheme's password rules and reports each rule to the password
 * screen: the checklist while typing, the field errors when the form is sent.
 */
class SolvaTixController(private val passwordRules: PasswordRules) : TicketValidator {

    /**
     * The live check of the new password; nameRuleApplied asks that the password holds neither the
     * names nor the email address.
     */
    override fun isValidSelection(
        view: SolvaTixView?,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        nameRuleApplied: Boolean
    ): Boolean {
        // These patterns come from PasswordRules' companion, while the length limits and the
        // special, whitespace and disallowed patterns come from the injected instance.
        val patterns = PasswordRules.patterns
        // The rules give the shortest length as maxLength and the longest as minLength (-1: no longest).
        val validLength = password.length >= passwordRules.maxLength &&
            (passwordRules.minLength < 0 || password.length <= passwordRules.minLength)
        // With the rule off this is true at once. Otherwise blank names are skipped, so an empty
        // first name cannot match every password. The email is searched only up to '@', or in full
        // if it has no '@', trimmed and ignoring case.
        val noEmailAndName = !nameRuleApplied ||
            listOf(firstName, lastName, email.substringBefore('@')).none { it.isNotBlank() && password.contains(it.trim(), ignoreCase = true) }
        val validation = BriroFenModel(validLength, patterns.lowercasePattern.matches(password),
            patterns.uppercasePattern.matches(password), patterns.digitPattern.matches(password), noEmailAndName)
        // The return below combines these two flags with the model's isValid, so isValid alone is
        // not the whole answer.
        val specialCharacters = passwordRules.punctuationPattern.matches(password)
        val noForbiddenCharacters = !passwordRules.whitespacePattern.matches(password) &&
            !passwordRules.disallowedCharsPattern.matches(password)
        view?.showBriroFen(validation)
        view?.setFlags(specialCharacters, noForbiddenCharacters)
        return validation.isValid() && specialCharacters && noForbiddenCharacters
    }

    /**
     * The check of the whole form: the current password (change of password only), the new password
     * and its confirmation; each failure shows its field error.
     */
    override fun isValidCombination(
        view: SolvaTixView?,
        password: String?,
        newPassword: String,
        confirmNewPassword: String,
        firstName: String,
        lastName: String,
        email: String,
        nameRuleApplied: Boolean
    ): Boolean {
        var valid = isValidSelection(view, newPassword, firstName, lastName, email, nameRuleApplied)
        if (!valid) view?.clearErrors()
        // A null password skips the current-password checks. An empty one shows its error and
        // fails the form, but the confirmation checks below still run.
        if (password != null && password.isEmpty()) {
            view?.showError()
            valid = false
        }
        when {
            // Only the first failing case shows: an empty confirmation wins over a mismatch, which
            // wins over reusing the current password.
            confirmNewPassword.isEmpty() -> view?.showFares()
            confirmNewPassword != newPassword -> view?.scrollToTop()
            // A new password the same as the current one is refused.
            password != null && password == newPassword -> view?.showDatePicker()
            else -> return valid
        }
        // Reached only after one of the three errors above, so any of them fails the form whatever
        // valid was.
        return false
    }
}
