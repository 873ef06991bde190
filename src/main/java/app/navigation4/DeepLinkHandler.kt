/*
 * Takes the whole link as text, and the implementer decides what it opens.
 */
package app.navigation4

/**
 * Opens what a deep link names.
 */
interface DeepLinkHandler {
    fun handleUrl(url: String)
}
