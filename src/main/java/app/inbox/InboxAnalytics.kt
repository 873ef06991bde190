/*
 * Contract for inbox list tracking: one screen view, and deletions by message id.
 */
package app.inbox

/** Analytics of the inbox list. */
interface InboxAnalytics {
    fun trackInboxScreen()
    fun trackMessageDeleted(messageId: String)
}
