/*
 * Immutable header-preview item. Its flags are private and read through is-prefixed functions, so
 * Java sees isActive and isSelected.
 */
package app.headers

/** One variation of a header row as the header preview shows it: its texts and its states. */
data class DeliveryOption(
    val title: String,
    val subtitle: String? = null,
    private val active: Boolean = false,
    private val selected: Boolean = false,
) {
    fun isActive(): Boolean = active

    fun isSelected(): Boolean = selected
}
