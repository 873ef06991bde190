/*
 * Binds a seat feature row: if the item's count is non-null it is used as a drawable resource id
 * for the icon, and the label fills the name.
 */
package viewholders

import androidx.core.content.ContextCompat
import app.seating.SeatListItem
import app.ui.binding2.SeatFeatureBinding
import app.ui.base.BaseViewHolder

class InfoViewHolder(
    private val binding: SeatFeatureBinding
) : BaseViewHolder<SeatListItem.SeatFeatureItem>(binding.root) {

    override fun bind(data: SeatListItem.SeatFeatureItem) = with(itemView) {
        data.count?.let {
            binding.seatFeatureIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
        binding.seatFeatureName.text = data.label
    }
}
