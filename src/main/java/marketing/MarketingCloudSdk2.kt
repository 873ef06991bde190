/*
 * Adapts the SDK inbox to the app's Message model. Every call waits on the wrapper's whenReady, so
 * callbacks and changes run only once the SDK is delivered.
 */
package marketing

import model.Message

/** The inbox of the push SDK, as the messages screens use it. */
class MarketingCloudSdk2(private val wrapper: MarketingCloudSdkWrapper) {

    fun getMessages(callback: (List<Message>) -> Unit) {
        wrapper.whenReady { sdk ->
            callback(sdk.inboxMessageManager.messages.map {
                // Unread is the inverse of the SDK's read flag, and the category is always null.
                Message(it.id(), it.subject(), it.url(), it.sendDateUtc(), !it.read(), null)
            })
        }
    }

    fun refreshInbox(callback: (Boolean) -> Unit) {
        wrapper.whenReady { sdk -> sdk.inboxMessageManager.refreshInbox { callback(it) } }
    }

    fun deleteMessage(id: String) {
        wrapper.whenReady { sdk -> sdk.inboxMessageManager.deleteMessage(id) }
    }

    fun markAsRead(id: String) {
        wrapper.whenReady { sdk -> sdk.inboxMessageManager.setMessageRead(id) }
    }
}
