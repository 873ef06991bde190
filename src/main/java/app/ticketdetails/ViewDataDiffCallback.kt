package app.ticketdetails

import androidx.recyclerview.widget.DiffUtil
import adapter.ListItem

/**
 * Compares two snapshots of view data for DiffUtil using only each item's hashCode, so both
 * identity and content checks depend on how each ListItem implements hashCode. Items with
 * equal hashes are treated as the same and unchanged, so no rebind is dispatched for them.
 */
class ViewDataDiffCallback(
    private val oldViewData: List<ListItem>,
    private val newViewData: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldViewData.size
    }

    override fun getNewListSize(): Int {
        return newViewData.size
    }

    /**
     * Item identity is hash equality, for example two data class instances with equal fields match
     * even if they are different objects.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldViewDataItem = newViewData[newItemPosition]
        val newViewHash = oldViewDataItem.hashCode()
        val oldViewhaash = oldViewData[oldItemPosition].hashCode()

        return newViewHash == oldViewhaash
    }

    /**
     * Uses the same hash test as areItemsTheSame, so an item that matches by identity is always
     * reported as having unchanged contents.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldViewDataItem = newViewData[newItemPosition]
        val newViewHash = oldViewDataItem.hashCode()
        val oldViewhaash = oldViewData[oldItemPosition].hashCode()

        return newViewHash == oldViewhaash

    }
}
