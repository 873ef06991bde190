package app.util2

object ChecksumValidator {

    /**
     * Doubles every second digit counting from the right,
     * subtracting 9 when the doubled value exceeds 9
     */
    private fun doubleAlternateDigits(input: String): List<Int> =
        input.toDigitList()
            .mapIndexed { i, digit ->
                if ((input.length - i + 1) % 2 != 0) {
                    // Subtracting 9 from a doubled digit of 5 or more equals adding its two
                    // digits, as in 7*2=14 and 1+4=5.
                    if (digit >= 5) (digit * 2) - 9 else (digit * 2)
                } else digit
            }

    /**
     * Sums the digits after doubling
     */
    private fun sumDigits(input: String) =
        doubleAlternateDigits(input).sum()

    /**
     * Converts a string of digits into a Int List
     * @example "380" -> [3,8,0]
     */
    private fun String.toDigitList() =
        map { Character.getNumericValue(it) }

    /**
     * Prepends the fixed prefix and removes spaces
     */
    private fun String.withCountryPrefix() =
        "98263000${this.replace(" ", "")}"

    /**
     * Verifies a string of a numeric digits
     */
    private fun String.isAllDigits() =
        all { it.isDigit() } && length > 1

    /**
     * Validates a number using **The Luhn algorithm**
     */
    fun isValidNumber(inputWithNoPrefix: String): Boolean {
        // The prefix is added before the digit check, so spaces in the input are removed first.
        // Any other non-digit makes the result false.
        val input = inputWithNoPrefix.withCountryPrefix()
        return input.isAllDigits() && sumDigits(input) % 10 == 0
    }
}
