/*
 * Strips spaces from a typed mobile number, checks it against two format rules, and shows both
 * outcomes on the form when a view is given. It then returns whether both rules hold.
 */
package app.registration

/**
 * Checks a mobile number typed into the registration form and shows the result of each format
 * rule on the form.
 */
interface RegistrationActions {
    fun validatePhoneNumberFor(view: RegistrationView?, phoneNumber: String): Boolean
}

/**
 * Rule 1: the number starts with "+" (international form) or "0" (national form). Rule 2: after
 * that prefix it holds only digits, 10 to 14 of them.
 */
class PhoneNumberRules : RegistrationActions {
    override fun validatePhoneNumberFor(view: RegistrationView?, phoneNumber: String): Boolean {
        // Only spaces are removed, so any other separator, such as a dash, makes rule 2 fail.
        val number = phoneNumber.replace(" ", "")
        // Example: "07700 900123" becomes "07700900123". Only a "+" is removed, so the leading 0
        // stays and counts as a digit: 11 digits, and both rules hold.
        val validation = PhoneNumberValidation(
            number.startsWith("+") || number.startsWith("0"),
            number.removePrefix("+").let { digits -> digits.length in 10..14 && digits.all { it.isDigit() } })
        view?.showPhoneValidation(validation)
        return validation.isValid
    }
}
