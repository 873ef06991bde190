/*
 * Shows a ThumbnailCaptionAltBinding layout for carry-card seasonal data with an empty bind, so
 * the row never changes with its data and the listener it keeps is never called.
 */
package app.ticketdetails.viewholder

import app.binding.ThumbnailCaptionAltBinding
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder

class PlaceholderViewHolder(
    private val binding: ThumbnailCaptionAltBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.CarryCardSeasonalViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CarryCardSeasonalViewData) {
    }
}
