/*
 * Tells DiffUtil how to match and compare two lists of ListItem entries. Only show-more rows and
 * service card rows can ever match. areItemsTheSame decides whether two positions are the same
 * row, and DiffUtil then asks areContentsTheSame about matched pairs to choose between keeping a
 * row and rebinding it.
 */
package app.basket.listeners

import androidx.recyclerview.widget.DiffUtil
import app.ticketservice.ServiceCardViewData
import app.ticketservice.ShowMoreViewData
import viewdata.ListItem

/**
 * The new list comes first here, which is the reverse of the old/new order in the overridden
 * methods, so constructor calls must pass the arguments in this order.
 */
class ViewDataDiffCallback(
    private val newViewData: List<ListItem>,
    private val oldViewData: List<ListItem>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newViewData[newItemPosition]
        val oldItem = oldViewData[oldItemPosition]

        // Rows of different concrete classes never match, and this check also lets both type tests
        // below pass together.
        if (newItem::class.java != oldItem::class.java) {
            return false
        }

        if (newItem is ShowMoreViewData && oldItem is ShowMoreViewData) {
            // Show-more rows are compared with the equals of their own class.
            return newItem == oldItem
        }

        if (newItem is ServiceCardViewData && oldItem is ServiceCardViewData) {
            // The when has no else, so control reaches return true only when none of the listed
            // fields differ.
            when {
                newItem.isSingle != oldItem.isSingle -> return false
                newItem.service.isWarning != oldItem.service.isWarning -> return false
                newItem.service.changes != oldItem.service.changes -> return false
                newItem.service.isServiceDisrupted != oldItem.service.isServiceDisrupted -> return false
                newItem.service.isBus != oldItem.service.isBus -> return false
                newItem.service.departureTime != oldItem.service.departureTime -> return false
                newItem.service.duration != oldItem.service.duration -> return false
                newItem.service.ticketFlags != oldItem.service.ticketFlags -> return false
                newItem.service.message != oldItem.service.message -> return false
                newItem.service.canPurchaseOnline != oldItem.service.canPurchaseOnline -> return false
                newItem.service.arrivalTime != oldItem.service.arrivalTime -> return false
                newItem.service.departureTime != oldItem.service.departureTime -> return false
                newItem.service.cheapestPrice != oldItem.service.cheapestPrice -> return false
                newItem.service.cheapestPriceToShow != oldItem.service.cheapestPriceToShow -> return false
                newItem.isBookable != oldItem.isBookable -> return false
            }
            return true
        }

        // Any other ListItem type counts as changed.
        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newViewData[newItemPosition]
        val oldItem = oldViewData[oldItemPosition]

        if (newItem::class.java != oldItem::class.java) {
            return false
        }

        // A show-more row is identified by both flags. If isLoading flips, DiffUtil treats the
        // change as a removal plus an insertion, not as an update of the same row.
        if (newItem is ShowMoreViewData && oldItem is ShowMoreViewData) {
            return newItem.isLoading == oldItem.isLoading &&
                    newItem.hasServices == oldItem.hasServices
        }

        if (newItem is ServiceCardViewData && oldItem is ServiceCardViewData) {
            // Cards are identified only by service id. The same service with a new price therefore
            // matches here and is then rebound by areContentsTheSame.
            return newItem.service.id == oldItem.service.id
        }

        return false
    }

    override fun getNewListSize(): Int {
        return newViewData.size
    }

    override fun getOldListSize(): Int {
        return oldViewData.size
    }
}
