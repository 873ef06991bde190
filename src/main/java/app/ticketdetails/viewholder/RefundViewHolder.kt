/*
 * Binds the refund request row. While a delay or cancellation refund is in progress it shows a
 * fixed message in a visible refund view; otherwise it hides that view. Taps ask the ticket
 * details view to show a warning for this ticket and trip.
 */
package app.ticketdetails.viewholder

import android.annotation.SuppressLint
import android.view.View
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.ItemTicketDetailsRefundRequestBinding
import app.ui.base.BaseViewHolder

class RefundViewHolder(
    private val binding: ItemTicketDetailsRefundRequestBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsItem.RequestRefundData>(binding.root) {
    @SuppressLint("ResourceType")
    override fun bind(data: TicketDetailsItem.RequestRefundData) {
        if (data.isDelayCancelInProgress == true) {
            binding.refundRequestItem.run {
                setLine1Text("A refund request has been submitted for a ticket on this journey")
            }
            binding.refundView.visibility =  View.VISIBLE
        } else {
            binding.refundView.visibility =  View.GONE
        }
        binding.refundRequestItem.setClickListener {
            onRefundClick(data)
        }
    }

    private fun onRefundClick(data: TicketDetailsItem.RequestRefundData) {
        // Only a value of exactly true blocks the tap; false or null lets it reach showWarning.
        if (data.isDelayCancelInProgress == true) return
        listener.showWarning(data.ticketId, data.tripId)
    }
}
