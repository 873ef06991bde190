/*
 * Shows one reserved-bike-spaces row per group, with a title, a count and plus and minus icons. A
 * tap on either icon is routed by its view tag back to a position in flatItems. The item there is
 * then changed in place, listeners are told, and the row is redrawn. State lives in the items, so
 * bind only copies it to views. Listeners must be set through setListeners, or taps change counts
 * silently.
 */
package app.vellatia.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import logging.Logger
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.recalculateDescreaseBikeEnabled
import ui.list.BaseGroupAdapter
import ui.list.ChildItem
import ui.list.ListItemViewHolder
import ui.list.NamedGroup

class VellaTiaAdapter(context: Context) : BaseGroupAdapter<VellaTiaAdapter.VellaTiaViewHolder>(context, "") {

    private var itemListener: ItemClickListener? = null
    private var countListener: SpacesCountListener? = null

    /**
     * The tag is the position set in bindItem, and untagged views are ignored. Any tagged view
     * that is not increaseIcon counts as a decrease.
     */
    private fun handleCountClick(v: View) {
        if (v.tag != null) {
            val position = v.tag as Int
            val increment = v.id == R.id.increaseIcon
            updateSpacesCount(v.context, position, increment)
        }
    }

    /**
     * Increasing at the max leaves the count, reports the limit and disables increase. Otherwise
     * an increase, or a decrease from above 1, moves the count by one and re-enables increase.
     * With max 4 and count 4, an increase keeps 4 and sends onIncreaseLimitChanged(true). A
     * decrease at 1 changes nothing and calls no listener.
     */
    private fun updateSpacesCount(context: Context, position: Int, increaseNotDecrease: Boolean) {
        val selectedItem = flatItems[position] as VellaTiaChildMenuItem
        var currentNumberOfSpaces = selectedItem.spacesCount
        if (increaseNotDecrease && currentNumberOfSpaces == selectedItem.maxSpacesCount) {
            countListener?.onIncreaseLimitChanged(true)
            (selectedItem.increaseBikeEnabled) = false
        } else if (increaseNotDecrease || currentNumberOfSpaces > 1) {
            countListener?.onIncreaseLimitChanged(false)
            currentNumberOfSpaces += if (increaseNotDecrease) 1 else -1
            selectedItem.spacesCount = currentNumberOfSpaces
            countListener?.onSpacesCountChanged((flatItems[position] as VellaTiaChildMenuItem).spacesCount)
            (selectedItem.increaseBikeEnabled) = true
        }

        // Runs on every path, including when the count was left as it is.
        selectedItem.recalculateDescreaseBikeEnabled()

        // Rebinds the row so the icons and count reflect the mutated item.
        notifyItemChanged(position)
    }

    override fun createViewHolder(view: View, viewType: Int): VellaTiaViewHolder {
        return VellaTiaViewHolder(view)
    }

    override fun bindItem(holder: VellaTiaViewHolder?, position: Int) {
        // didBind is null only when holder is null, which is the case logged below.
        val didBind = holder?.let {
            when(val selectedObject = getItem(position)) {
                is NamedGroup -> holder.setHeaderText(selectedObject.name)
                is VellaTiaChildMenuItem -> {
                    holder.bind(selectedObject)
                    // Holders are recycled across positions, so the tags and click handlers are
                    // reset on every bind to point at the current position.
                    holder.increaseIcon?.tag = position
                    holder.decreaseIcon?.tag = position
                    holder.increaseIcon?.setOnClickListener { view -> handleCountClick(view) }
                    holder.decreaseIcon?.setOnClickListener { view -> handleCountClick(view) }
                }
            }
        }

        if(didBind == null) {
            Logger.log("Holder was null!")
        }
    }
    
    /**
     * Either listener may be null, and every call on them is a safe call, so a missing listener
     * just drops that notification.
     */
    fun setListeners(itemListener: ItemClickListener?, countListener: SpacesCountListener?) {
        this.itemListener = itemListener
        this.countListener = countListener
    }
    
    /**
     * Every child uses the same layout whatever its viewType.
     */
    override fun getChildLayoutId(viewType: Int): Int {
        return R.layout.item_bike_reservation_update
    }
    
    override fun getGroupLayoutId(): Int {
        return R.layout.item_payment_update_title
    }
    
    /**
     * Assumes every clickable child in this adapter is a VellaTiaChildMenuItem.
     */
    override fun onChildClick(item: ChildItem, position: Int) {
        itemListener?.onItemClick(item as VellaTiaChildMenuItem, position)
    }
    
    /**
     * Only the two icon views may be absent from the layout, so callers must use safe calls on
     * them.
     */
    inner class VellaTiaViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        
        private val titleView: TextView
        private val countView: TextView
        val decreaseIcon: ImageView?
        val increaseIcon: ImageView?
        
        init {
            titleView = itemView.findViewById(R.id.vellaTiaTitle)
            countView = itemView.findViewById(R.id.vellaTiaCount)
            decreaseIcon = itemView.findViewById(R.id.decreaseIcon)
            increaseIcon = itemView.findViewById(R.id.increaseIcon)
        }
        
        /**
         * Icon enabled states are copied straight from the item flags that updateSpacesCount
         * keeps.
         */
        fun bind(childMenuItem: VellaTiaChildMenuItem) {
            titleView.text = childMenuItem.title
            countView.text = childMenuItem.spacesCount.toString()
            decreaseIcon?.isEnabled = childMenuItem.decreaseBikeEnabled
            increaseIcon?.isEnabled = childMenuItem.increaseBikeEnabled
        }
    }
    
    interface ItemClickListener {
        fun onItemClick(item: VellaTiaChildMenuItem, position: Int)
    }
    
    /**
     * onIncreaseLimitChanged gets true only for an increase tap at the max, and false on every
     * count change.
     */
    interface SpacesCountListener {
        fun onSpacesCountChanged(newCount: Int)
        fun onIncreaseLimitChanged(limitReached: Boolean)
    }
}
