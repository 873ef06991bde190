/*
 * Binds a grouped list in which group rows show a header name and child rows show one CaltaRen
 * journey's first name, date, GBP price, checkbox and icon. BaseGroupAdapter drives the flow: it
 * asks for layouts, builds holders through createViewHolder and calls bindItem for each row.
 * Tapping a child row flips its checkbox, writes the new state into the shared journey info object
 * and reports it through the optional Listener, while onChildClick forwards child clicks reported
 * by the base adapter.
 */
package app.caltaren

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.journey2.CaltaRenChildMenuItem
import com.firstgreatwestern.R
import ui.list.BaseGroupAdapter
import ui.list.ChildItem
import ui.list.ListItemViewHolder
import ui.list.NamedGroup
import java.text.NumberFormat
import java.util.Currency

/**
 * Groups and CaltaRen children share one list; each child row toggles its journey between the
 * "Selected" and "None" states.
 */
class CaltaRenAdapter(context: Context) : BaseGroupAdapter<CaltaRenAdapter.ViewHolder>(context, "") {

    /**
     * Stays null until setListener is called; while it is null, every callback below is skipped.
     */
    private var listener: Listener? = null

    override fun createViewHolder(view: View, viewType: Int): ViewHolder {
        // The view type is passed as the holder's position argument, so inside ViewHolder,
        // position holds the view type (for example 2) and not the row index.
        return ViewHolder(view, viewType)
    }

    /**
     * Rows that are neither a named group nor a CaltaRen child are left unbound here.
     */
    override fun bindItem(holder: ViewHolder?, position: Int) {
        val item = getItem(position)
        if (item is NamedGroup) {
            holder?.setHeaderText(item.name)
        } else if (item is CaltaRenChildMenuItem) {
            holder?.bind(item)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    // View types 1 and 2 use the updated child layout
    override fun getChildLayoutId(viewType: Int): Int = when (viewType) {
        2, 1 -> R.layout.item_caltaren_update
        else -> R.layout.item_caltaren
    }

    override fun getGroupLayoutId(): Int = R.layout.item_payment_update_title

    override fun onChildClick(item: ChildItem, position: Int) {
        // The cast requires every child item in this adapter to be a CaltaRenChildMenuItem; any
        // other child type throws ClassCastException.
        listener?.onChildSelected(item as CaltaRenChildMenuItem, position)
    }

    inner class ViewHolder(itemView: View, private val position: Int) : ListItemViewHolder(itemView) {
        private val locationText: TextView = itemView.findViewById(R.id.locationTextView)
        private val dateText: TextView = itemView.findViewById(R.id.dateTextView)
        private val priceText: TextView = itemView.findViewById(R.id.priceTextView)
        private val checkBox: CheckBox = itemView.findViewById(R.id.caltaRenCheckBox)
        private val icon: ImageView = itemView.findViewById(R.id.caltaRenIcon)

        private val priceFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance("GBP")
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        fun bind(childMenuItem: CaltaRenChildMenuItem) {
            val caltaRenJourneyInfo = childMenuItem.caltaRenJourneyInfo
            val names = caltaRenJourneyInfo.names

            // Only the first name is shown; a null or empty list leaves whatever text the recycled
            // view already held.
            if (names != null && names.size > 0) {
                locationText.text = names[0]
            }

            dateText.text = dateText.context.getString(R.string.plus_bus_date_without_format, caltaRenJourneyInfo.date)
            priceText.text = priceFormat.format(caltaRenJourneyInfo.price)

            // Recycled views may still carry an old change listener, so it is cleared before
            // isChecked is set, to keep the restored state from firing a stale callback.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = caltaRenJourneyInfo.state == "Selected"

            // A tap on the whole row toggles the box, so state "None" becomes checked and
            // "Selected", and the change is written straight into the journey info object that the
            // list item shares.
            itemView.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                caltaRenJourneyInfo.state = if (checkBox.isChecked) "Selected" else "None"
                listener?.onChildChecked(position, checkBox.isChecked)
            }

            // View type 2 shows the First Bus logo; every other type shows the CaltaRen icon.
            icon.setImageDrawable(icon.context.getDrawable(if (position == 2) R.drawable.ic_logo_firstbus else R.drawable.ic_plus_bus))
        }
    }

    interface Listener {
        fun onChildSelected(childMenuItem: CaltaRenChildMenuItem, position: Int)

        fun onChildChecked(position: Int, checked: Boolean)
    }
}
