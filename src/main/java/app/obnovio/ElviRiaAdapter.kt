/*
 * Shows the items of a grouped base adapter, binding headers and option rows by item type and
 * passing child taps to one listener. The adapter keeps no choice of its own: the chosen option is
 * read back from the items' isConfigured flags. Whoever handles a tap has to change those flags
 * and redraw the rows before the tick and selectedMenuItem change.
 */
package app.obnovio

import android.content.Context
import android.view.View
import com.firstgreatwestern.R
import app.ticket.delivery.ElviRiaChildMenuItem
import app.ticket.delivery.RaldaVanDisabled
import app.ticket.delivery.ReadSmartcardError
import app.ui.binding2.DeliveryItemBinding
import ui.list.BaseGroupAdapter
import ui.list.ChildItem
import ui.list.ListItemViewHolder
import ui.list.NamedGroup

/**
 * The delivery options list: a header per group, then one row per delivery option with its title,
 * description, collection place, error and a tick on the chosen one.
 */
class ElviRiaAdapter(context: Context?) : BaseGroupAdapter<ElviRiaAdapter.ViewHolder>(context, "") {

    /**
     * Stays null until setListener is called, and child taps made while it is null are dropped.
     */
    private var listener: OnItemClickListener? = null

    /** The option the user has chosen, or null before a choice. */
    val selectedMenuItem: ElviRiaChildMenuItem?
        get() = flatItems.firstOrNull { it is ElviRiaChildMenuItem && it.isConfigured } as ElviRiaChildMenuItem?

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun createViewHolder(view: View, viewType: Int) = ViewHolder(view)

    override fun bindItem(holder: ViewHolder, position: Int) {
        // An item of any other type leaves the row as it was.
        when (val item = getItem(position)) {
            is NamedGroup -> holder.setHeaderText(item.name)
            is ElviRiaChildMenuItem -> holder.bind(item)
        }
    }

    override fun getGroupLayoutId() = R.layout.header_text

    override fun getChildLayoutId(viewType: Int) = R.layout.delivery_item

    override fun onChildClick(item: ChildItem, position: Int) {
        // A child that is not an option item reaches the listener as null, still with its
        // position.
        listener?.onMenuItemClick(item as? ElviRiaChildMenuItem, position)
    }

    class ViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        fun bind(item: ElviRiaChildMenuItem) {
            // Binds the row's existing views on each call instead of keeping a binding in the
            // holder.
            val row = DeliveryItemBinding.bind(itemView)
            row.imgIcon.setImageResource(item.imageResourceId)
            row.raldaVanTitle.text = item.title
            row.smartcardSubtitle.text = item.description
            row.loadAtStationName.text = item.loadAtStationName
            row.loadAtStationName.visibility = if (item.loadAtStationName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the tick's space, so titles line up whether or not
            // a row is chosen.
            row.seatSelected.visibility = if (item.isConfigured) View.VISIBLE else View.INVISIBLE
            val error = item.error
            // Only the two known error types give text, and no error clears the text.
            row.smartcardError.text = when (error) {
                is ReadSmartcardError -> error.message
                is RaldaVanDisabled -> error.message
                null -> null
            }
            // Only a smartcard read error sets a colour of its own, taken from the error.
            if (error is ReadSmartcardError) row.smartcardError.setTextColor(itemView.context.getColor(error.msgColor))
            // The error line is hidden whenever the item has no error.
            row.smartcardError.visibility = if (error == null) View.GONE else View.VISIBLE
        }
    }

    interface OnItemClickListener {
        fun onMenuItemClick(childItem: ElviRiaChildMenuItem?, pos: Int)
    }
}
