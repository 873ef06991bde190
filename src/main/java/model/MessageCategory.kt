/*
 * Inbox message kinds; the SDK mapping leaves the category null.
 */
package model

/** The kind of an inbox message: marketing messages get their own icons in the list. */
enum class MessageCategory {
    MARKETING,
    SERVICE
}
