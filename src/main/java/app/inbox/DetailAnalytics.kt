/*
 * Contract of message-detail tracking; every call except the screen view carries the message id it
 * concerns.
 */
package app.inbox

/** Analytics of one inbox message: its screen, its links and the consent it asks for. */
interface DetailAnalytics {
    fun trackMessageDetailScreen()
    fun trackDeepLinkOpened(messageId: String)
    fun trackWebLinkOpened(messageId: String)
    fun trackConsentAccepted(messageId: String)
    fun trackConsentDeclined(messageId: String)
}
