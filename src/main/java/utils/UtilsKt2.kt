package utils

/**
 * Returns false when either side is null, so a null receiver never counts as containing anything,
 * not even a null text.
 */
fun String?.contains(text: String?): Boolean {
    if (this == null) return false
    if (text == null) return false
    // the named argument selects the standard library's CharSequence.contains
    return this.contains(text, ignoreCase = false)
}

/**
 * Null counts as false, so callers get a plain Boolean without writing a null check.
 */
fun Boolean?.isTrue(): Boolean = this == true
