/*
 * Loads, refreshes and deletes inbox messages through the repository and tells the attached
 * MessagesView what to show. Every view call goes through getView(), so nothing changes on screen
 * while no view is attached.
 */
package app.messages

import app.ticketing.NetworkHelper
import marketing.MarketingCloudSdk2
import model.Message
import app.styles.BasePresenter
import app.inbox.InboxAnalytics

class MessagesPresenter(
    private val messageRepository: MarketingCloudSdk2,
    private val checkingConnection: NetworkHelper,
    private val analytics: InboxAnalytics
) : BasePresenter<MessagesView>() {

    private fun checkConnection() {
        if (!checkingConnection.isConnected()) {
            getView()?.showNoConnectionDialog()
        }
    }

    private fun loadMessages() {
        messageRepository.getMessages() { messages ->
            if (messages.isEmpty()) {
                getView()?.showEmptyState()
            } else {
                getView()?.showMessages(messages)
            }
            // The connection is checked only after the result, empty or not, has been shown, so
            // any no-connection dialog appears over it.
            checkConnection()
        }
    }

    fun refreshMessages() {
        getView()?.showLoading()
        loadMessages()
    }

    fun validateSession() {
        messageRepository.refreshInbox { sessionValid ->
            if (sessionValid) loadMessages() else getView()?.stopRefreshing()
        }
    }

    fun deleteMessage(message: Message) {
        // The row is removed from the view right after the repository call, without waiting for
        // any result from it.
        messageRepository.deleteMessage(message.id)
        getView()?.removeMessage(message)
        analytics.trackMessageDeleted(message.id)
    }

    fun openMessage(message: Message) {
        getView()?.openMessageDetail(message)
    }

    override fun trackScreen() {
        analytics.trackInboxScreen()
    }
}
