/*
 * Holds the outcomes of the two format rules for one mobile number; isValid is true only when both
 * rules hold.
 */
package app.registration

/**
 * The result of checking a mobile number against the two format rules shown under the field;
 * the number is valid when it meets both.
 */
data class PhoneNumberValidation(val isFormatRule1Valid: Boolean, val isFormatRule2Valid: Boolean) {
    val isValid: Boolean
        get() = isFormatRule1Valid && isFormatRule2Valid
}
