/*
 * For example, "First Class" matches "class", null matches nothing, and an empty key matches any
 * non-null text.
 */
package utils

/**
 * Loose text matching for labels from the backend: a label matches a key when it contains the
 * key, ignoring case. A missing label matches nothing.
 */
object StringMatcher {
    @JvmStatic
    fun matches(text: String?, key: String): Boolean = text != null && text.contains(key, ignoreCase = true)
}
