/*
 * Checks the validator with fixed digit strings: one with the right check digit, the same number
 * grouped with spaces, one with the last digit changed, and one ending in a letter.
 */
package app.util2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// A loyalty card number is linked only when, with the scheme prefix put before it, it passes the Luhn check.
class ChecksumValidatorTest {
    @Test
    fun aNumberWithItsRightCheckDigitPasses() {
        assertTrue(ChecksumValidator.isValidNumber("12345678909"))
        // The grouping spaces do not change the result.
        assertTrue(ChecksumValidator.isValidNumber("1234 5678 909"))
    }

    @Test
    fun aWrongCheckDigitOrALetterFails() {
        assertFalse(ChecksumValidator.isValidNumber("12345678900"))
        // A non-digit makes the check return false rather than throw.
        assertFalse(ChecksumValidator.isValidNumber("1234567890A"))
    }
}
