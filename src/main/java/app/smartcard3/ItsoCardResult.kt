/*
 * Holds the outcome of one card read; smartcardNumber and errorCode are read-only aliases of isrn
 * and error.
 */
package app.smartcard3

/**
 * What a read of an ITSO smartcard found: its number (the ISRN, without spaces), whether it holds a
 * child product (null when that could not be told) and the first check it failed, if any.
 */
data class ItsoCardResult(
    val isrn: String,
    val isChild: Boolean?,
    val error: SmartcardError?
) {
    val smartcardNumber: String get() = isrn

    val errorCode: SmartcardError? get() = error
}
