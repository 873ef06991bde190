/*
 * Binds a carry-card banner row without reading its data; a tap on iconImage has the
 * TicketDetailsView show the carry-card alert in containerFrame.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.binding.CardImageBinding2
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertType

class CarryCardBannerViewHolder(
    private val binding: CardImageBinding2,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.CarryCardSeasonalViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CarryCardSeasonalViewData) {
        binding.iconImage.setOnClickListener { onCarryCardClick(it) }
    }

    private fun onCarryCardClick(view: View) {
        // AlertType.CARRYCARD_ALERT.value is the same key CarryCardAlertViewHolder passes, so both
        // rows open the same alert, each in its own frame.
        listener.showFrame(binding.containerFrame, AlertType.CARRYCARD_ALERT.value)
    }
}
