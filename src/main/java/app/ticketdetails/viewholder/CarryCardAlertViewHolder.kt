/*
 * Binds a carry-card alert row without reading its data; tapping leadingImage asks the
 * TicketDetailsView to show the carry-card alert inside frameLayout.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.binding.FrameImageCaptionBinding
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertType

class CarryCardAlertViewHolder(
    private val binding: FrameImageCaptionBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.CarryCardAppliedSeasonalViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CarryCardAppliedSeasonalViewData) {
        // The listener is set again on every bind, replacing the one left from the row this holder
        // showed before.
        binding.leadingImage.setOnClickListener { onCarryCardClick(it) }
    }

    private fun onCarryCardClick(view: View) {
        listener.showFrame(binding.frameLayout, AlertType.CARRYCARD_ALERT.value)
    }
}
