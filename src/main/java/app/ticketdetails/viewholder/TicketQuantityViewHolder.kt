/*
 * Shows a change-journey row whose label is a plural string chosen by ticket quantity, with a fee
 * message beneath it. A tap passes the order and ticket ids to the listener's showMessage.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsItem.RalriLinData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsChangeJourneyBinding
import com.firstgreatwestern.R
import com.selridex.app.model.TicketType

class TicketQuantityViewHolder(
    private val binding: ItemTicketDetailsChangeJourneyBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<RalriLinData>(binding.root) {

    private fun onJourneyClicked(data: RalriLinData, view: View) {
        listener.showMessage(data.orderId, data.ticketId)
    }

    override fun bind(data: RalriLinData) {
        // The quantity only picks the plural form. No format arguments are passed, so this call
        // does not insert the count into the label.
        binding.listItemView.setLabelText(
            binding.listItemView.resources.getQuantityString(
                R.plurals.ticket_details_change_journey_item_view_label,
                getQuantity(data.travellersCount, data.ticketType)
            )
        )
        binding.listItemView.setLine1Text(data.feeApplicableMessage)
        binding.listItemView.setClickListener { onJourneyClicked(data, it) }
    }

    // A double single counts as two tickets even for a single traveller
    private fun getQuantity(travellersCount: Int, ticketType: TicketType?): Int {
        // For example, 0 or 1 traveller on a DOUBLE_SINGLE gives 2, and on any other or null type
        // gives 1. Three travellers give 3 whatever the type.
        return if (travellersCount <= 1) if (ticketType == TicketType.DOUBLE_SINGLE) 2 else 1 else travellersCount
    }
}
