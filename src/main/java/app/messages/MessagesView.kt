package app.messages

import app.styles.BaseView
import model.Message

/** The inbox list that MessagesPresenter drives. */
interface MessagesView : BaseView {
    fun openMessageDetail(message: Message)
    fun removeMessage(message: Message)
    fun showLoading()
    fun showEmptyState()
    fun showMessages(messages: List<Message>)
    fun stopRefreshing()
    fun showNoConnectionDialog()
}
