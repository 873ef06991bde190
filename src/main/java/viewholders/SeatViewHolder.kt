/*
 * Binds one seat row: price, when present, serves as the drawable resource id for the seat icon,
 * then number and selected state are set, and taps report the row's adapter position and item to
 * the click listener.
 */
package viewholders

import android.view.View
import app.seating.SeatListItem
import app.ui.binding2.SeatSelectorBinding
import androidx.core.content.ContextCompat
import seats.SeatClickListener
import app.ui.base.BaseViewHolder

class SeatViewHolder(
        private val binding: SeatSelectorBinding,
        private val clickListener: SeatClickListener
) : BaseViewHolder<SeatListItem.SeatItem>(binding.root) {

    override fun bind(data: SeatListItem.SeatItem) = with(itemView) {
        data.price?.let {
            binding.seatSelector.setSeatIcon(ContextCompat.getDrawable(context, it))
        }
        binding.seatSelector.setSeatNumber(data.fullName)
        binding.seatSelector.setSeatSelected(data.selected)
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not an earlier one.
        setOnClickListener { onSeatClicked(data, it) }
    }

    private fun onSeatClicked(data: SeatListItem.SeatItem, view: View) {
        // adapterPosition is read when the tap happens, so it reflects the row's current place in
        // the list.
        clickListener.onSeatClick(adapterPosition, data)
    }
}
