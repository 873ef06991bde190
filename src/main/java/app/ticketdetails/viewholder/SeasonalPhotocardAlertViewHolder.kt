/*
 * Binds a seasonal photocard alert row without reading its data; tapping thumbnail has the
 * TicketDetailsView show the seasonal photocard alert inside frame.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.binding.ThumbnailCaptionBinding
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertType

class SeasonalPhotocardAlertViewHolder(
    private val binding: ThumbnailCaptionBinding,
    private val listener: TicketDetailsView
): BaseViewHolder<TicketDetailsViewData.PhotoCardViewData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.PhotoCardViewData) {
        // The listener is set again on every bind, replacing the one left from the row this holder
        // showed before.
        binding.thumbnail.setOnClickListener { onSeasonalAlertClick(it) }
    }

    private fun onSeasonalAlertClick(view: View) {
        listener.showFrame(binding.frame, AlertType.SEASONAL_PHOTOCARD_ALERT.value);
    }
}
