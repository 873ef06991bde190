/*
 * Tells DiffUtil which old and new ticket details rows are the same item, and whether a matched
 * row's content changed.
 */
package app.ticketdetails

import androidx.recyclerview.widget.DiffUtil

class TicketDetailsDiffCallback(
    private val oldItems: List<TicketDetailsViewData>,
    private val newItems: List<TicketDetailsViewData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newItems[newItemPosition] == oldItems[oldItemPosition]

    /**
     * Rows match only if they share a runtime class, a key and details. A same-key row with
     * different details becomes a removal plus an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems[newItemPosition]
        val oldItem = oldItems[oldItemPosition]
        return newItem::class == oldItem::class
                && newItem.haveSameKey(oldItem)
                && newItem.haveSameDetails(oldItem)
    }
}
