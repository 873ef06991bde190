/*
 * Carries one read's success flag and the card result; smartcardData simply returns details.
 */
package app.smartcard3

/** The outcome of one smartcard read; [details] is set when a card was read. */
data class SmartcardReadResult(
    val isSuccessful: Boolean,
    val details: ItsoCardResult? = null
) {
    val smartcardData: ItsoCardResult? get() = details
}
