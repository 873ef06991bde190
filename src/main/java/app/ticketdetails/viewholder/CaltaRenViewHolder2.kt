/*
 * Binds one CaltaRenViewData row: station names go one per line into source, the container hides
 * when that text is empty, and the price shows either way, blank when it is null.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.GalneTorBinding2

class CaltaRenViewHolder2(
    private val binding: GalneTorBinding2,
) : BaseViewHolder<TicketDetailsViewData.CaltaRenViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CaltaRenViewData) {
        println("CaltaRenViewhOlder" + data.caltaRenStations)
        println("CaltaRenViewhOlder" + data.price)
        val destinationStationsList = data.caltaRenStations.joinToString(separator = "\n") { it.stationName ?: "" }
        // An empty list or a single null name gives empty text, but two null names join to a lone
        // newline, which keeps the container visible.
        if (destinationStationsList.isEmpty()) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
            binding.source.text = destinationStationsList
        }
        binding.tvTotalPrice.text = data.price ?: ""
    }
}
