/*
 * Maps backend purchase states, sent in mixed case, to an enum; from() is another name for
 * fromValue().
 */
package app.cytania

/** Whether the purchase of a wallet ticket went through; unknown codes give UNRECOGNISED. */
enum class PurchaseStatus(val value: String) {
    COMPLETE("Complete"),
    PENDING("Pending"),
    FAILED("Failed"),
    UNRECOGNISED("Unrecognised");

    /**
     * Returns the same mixed-case text as the value property.
     */
    fun value(): String = value

    companion object {
        /**
         * Input is trimmed, then matched against the value or the constant name in any case:
         * "complete" and " COMPLETE " both give COMPLETE; null gives UNRECOGNISED.
         */
        @JvmStatic
        fun fromValue(value: String?): PurchaseStatus =
            values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) || it.name.equals(value?.trim(), ignoreCase = true) }
                ?: UNRECOGNISED

        @JvmStatic
        fun from(code: String?): PurchaseStatus = fromValue(code)
    }
}
