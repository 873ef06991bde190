/*
 * Each call sets one state of the list or acts on one message, and the presenter decides which
 * call comes after which.
 */
package app.messages

import app.styles.BaseView
import model.Message as Message2

/** The inbox list that MessagesPresenter drives. */
interface MessagesView : BaseView {
    fun openMessageDetail(message: Message2)
    fun removeMessage(message: Message2)
    fun showLoading()
    fun showEmptyState()
    fun showMessages(messages: List<Message2>)
    fun stopRefreshing()
    fun showNoConnectionDialog()
}
