/*
 * Java-callable wrappers over Kotlin's isNullOrBlank. isBlank is true for null, empty or
 * whitespace-only text, and the other four checks are all its exact negation.
 */
package validation

/** Checks of optional texts: whether they hold anything other than whitespace. */
object BlankChecker {

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * For example, "  " gives false and " a " gives true.
     */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isNotNullOrBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
