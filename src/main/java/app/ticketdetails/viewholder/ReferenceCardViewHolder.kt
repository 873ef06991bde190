/*
 * Shows the collection reference card only when the bound reference has text, and hides the card
 * otherwise.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsItem
import app.ui.binding2.ReferenceCardBinding
import app.ui.base.BaseViewHolder

class ReferenceCardViewHolder(
        private val binding: ReferenceCardBinding
) : BaseViewHolder<TicketDetailsItem.TicketCollectionReferenceData>(binding.root) {

    override fun bind(data: TicketDetailsItem.TicketCollectionReferenceData) {
        binding.cardView.apply {
            val reference = data.collectionReference
            // Null and empty references both hide the card. In that case setReference is skipped,
            // so the hidden view keeps whatever reference it had before.
            if (reference != null && reference.isNotEmpty()) {
                setReference(reference)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
