/*
 * Callback interface through which a document form reports its validity, plus an alias that names
 * the same type.
 */
package app.obteza

/**
 * Told by an identity-document form whether its fields are complete, so the host can enable its
 * continue button.
 */
interface ValidityListener {
    fun onValidityChanged(isValid: Boolean)
}

/** The national-ID form's name for the same listener. */
typealias ValidationListener = ValidityListener
