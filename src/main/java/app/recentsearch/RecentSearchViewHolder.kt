/*
 * Fills one recent-search row with the origin and destination titles and reports taps to the
 * listener it was built with.
 */
package app.recentsearch

import app.ui.binding2.ItemPreviousTicketSearchBinding
import app.ui.base.BaseViewHolder

class RecentSearchViewHolder(private val binding: ItemPreviousTicketSearchBinding, private val listener: RecentSearchListener) : BaseViewHolder<RecentSearchItem>(binding.root) {
    override fun bind(data: RecentSearchItem) {
        binding.textFrom.text = data.locationFrom.title
        binding.textTo.text = data.locationTo.title
        // Both titles go into one content description, so a screen reader announces the pair as a
        // single item.
        binding.accessibleViewGroup.contentDescription = itemView.context.getString(com.firstgreatwestern.R.string.content_description_recent_search, data.locationFrom.title, data.locationTo.title)
        // The click listener is set again on every bind, so a recycled row reports the locations
        // of the item it now shows.
        itemView.setOnClickListener {
            listener.onSearchSelected(data.locationFrom, data.locationTo)
        }
    }
}
