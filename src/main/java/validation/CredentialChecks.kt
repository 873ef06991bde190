/*
 * The whole e-mail must match the pattern, so a partial match fails.
 */
package validation

/** Checks of the login form's fields: an e-mail against the given pattern, a password present. */
fun String.isEmailValid(pattern: Regex): Boolean = pattern.matches(this)

/**
 * A whitespace-only password fails.
 */
fun String.isPasswordValid(): Boolean = isNotBlank()
