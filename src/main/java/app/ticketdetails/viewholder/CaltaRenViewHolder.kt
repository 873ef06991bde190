/*
 * Shows the CaltaRen stations, one per line, in a container that is hidden when they join to
 * nothing, and always sets the total price.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.FareSummaryBinding
import app.ui.base.BaseViewHolder

/**
 * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] that displays
 * CaltaRen data if available
 */
class CaltaRenViewHolder(
    private val binding: FareSummaryBinding
) : BaseViewHolder<TicketDetailsViewData.CaltaRenBasketViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CaltaRenBasketViewData) {
        println("CaltaRenViewhOlder"+data.caltaRenStations)
        println("CaltaRenViewhOlder"+data.price)
        // An empty list joins to an empty string, and so does a list holding one empty string.
        // Both cases hide the container.
        val plusStations = data.caltaRenStations.joinToString("\n")
        if(plusStations.isEmpty()){
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
            binding.source.text = plusStations
        }
        // A null price clears the text, so a recycled row does not keep the previous price.
        binding.tvTotalPrice.text = data.price?:""
    }
}
