/*
 * Shows messages in a RecyclerView and keeps its own copy of the list. setMessages replaces that
 * list wholesale, while removeItem drops one row with a removal animation. Each row shows a title
 * and a formatted date, and its title color and icon are chosen by read state and by whether the
 * category is marketing. A click reports the row's current adapter position rather than the
 * position it had when bound.
 */
package messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selridex.myaccount.databinding.ItemMessageBinding
import app.util3.DateFormatter
import model.Message
import model.MessageCategory
import com.firstgreatwestern.R
import com.firstgreatwestern.R.color as AppColorRes

class MessagesAdapter(
        private val onMessageClick: (Int) -> Unit
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    /**
     * Owned list; getMessages returns a copy, so callers cannot change it without the matching
     * notify calls.
     */
    private val messages = mutableListOf<Message>()

    override fun getItemCount(): Int {
        return messages.size
    }

    fun getMessages(): List<Message> {
        return messages.toList()
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(getMessages()[position], onMessageClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    /**
     * position must be a current index; removeAt throws when it is out of range.
     */
    fun removeItem(position: Int) {
        messages.removeAt(position)
        // Notifying after removeAt keeps the RecyclerView in step with the list and animates only
        // that row.
        notifyItemRemoved(position)
    }

    fun setMessages(value: List<Message>) {
        messages.clear()
        messages.addAll(value)
        // A wholesale replace gives no per-item changes, so every row is rebound.
        notifyDataSetChanged()
    }

    class MessageViewHolder(binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colors are resolved once per holder and reused on every bind.
         */
        private val unreadColor = ContextCompat.getColor(binding.root.context, AppColorRes.unread)
        private val readColor = ContextCompat.getColor(binding.root.context, R.color.read)

        private val titleView = binding.messageTitle
        private val dateView = binding.messageDate
        private val iconView = binding.messageIcon

        /**
         * Exposed so MessageSwipeCallback can move and draw this view during swipes.
         */
        val foreground: View = binding.messagesForeground

        fun bind(message: Message, onMessageClick: (Int) -> Unit) {
            with(message) {
                titleView.text = title
                // A null date sets the text to null, leaving the date view empty.
                dateView.text = date?.let { DateFormatter.format(it) }
                itemView.setOnClickListener { handleClick(onMessageClick, this@MessageViewHolder, it) }

                // A null isUnread counts as read. For example, an unread marketing message gets
                // the unread color and unreadMarketingIcon, while a read non-marketing message
                // gets the read color and readIcon.
                if (isUnread == true) {
                    titleView.setTextColor(unreadColor)
                    if (message.category == MessageCategory.MARKETING) {
                        iconView.setImageResource(R.drawable.unreadMarketingIcon)
                    } else {
                        iconView.setImageResource(R.drawable.unreadIcon)
                    }
                } else {
                    titleView.setTextColor(readColor)
                    if (message.category == MessageCategory.MARKETING) {
                        iconView.setImageResource(R.drawable.readMarketingIcon)
                    } else {
                        iconView.setImageResource(R.drawable.readIcon)
                    }
                }
            }
        }

        private fun handleClick(onMessageClick: (Int) -> Unit, holder: MessageViewHolder, view: View?) {
            // Reading the position at click time means a row that moved after binding reports its
            // new index; NO_POSITION, for example during a removal, is ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onMessageClick.invoke(holder.adapterPosition)
        }
    }
}
