/*
 * Binds a headline row with a seat icon, header text, a bike icon shown only when isvisible is
 * set, and a close icon.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsAdapter3
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.IconHeadlineBinding
import app.ui.base.BaseViewHolder

class JourneyInfoViewHolder(private val binding: IconHeadlineBinding,
                            private val listener: TicketDetailsView,
                            private val appContext: TicketDetailsAdapter3) :
    BaseViewHolder<TicketDetailsItem.SeatCycleReservationTicketStatusData>(binding.root) {

    override fun bind(data: TicketDetailsItem.SeatCycleReservationTicketStatusData) {
        // Reset on each bind, so a reused holder whose row was closed shows again for its next
        // item.
        binding.root.visibility = View.VISIBLE
        binding.headerText.text = data.headerText

        // icon must be non-null, or the !! throws NullPointerException.
        binding.iconSeat.setImageResource(data.icon!!)

        binding.iconBike.visibility = if (data.isvisible) View.VISIBLE else View.GONE
        // Close hides the root view in place; the adapter's item list is not changed
        // here.
        binding.iconClose.setOnClickListener { binding.root.visibility = View.GONE }
    }
}
