/*
 * Shows the bound points as a label, with a logo drawable from the item view's resources placed at
 * its start.
 */
package app.ticketdetails.viewholder

import androidx.core.content.res.ResourcesCompat
import app.ticketdetails.ReviewOrderData
import app.ui.binding2.LabelLogoBinding
import app.ui.base.BaseViewHolder

class LabelLogoViewHolder(private val binding: LabelLogoBinding) : BaseViewHolder<ReviewOrderData.NectarData>(binding.root){

    override fun bind(data: ReviewOrderData.NectarData) {
        binding.labelLogo.setLabelText(data.points)
        // The drawable is loaded on every bind with a null theme.
        binding.labelLogo.setIconStart(ResourcesCompat.getDrawable(itemView.resources, com.firstgreatwestern.R.drawable.nectar_logo, null), true)
    }
}
