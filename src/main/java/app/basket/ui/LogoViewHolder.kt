/*
 * Binds a labelled logo row: the label shows data.points, and the start icon is always the
 * nectar_logo drawable from the item's resources.
 */
package app.basket.ui

import androidx.core.content.res.ResourcesCompat
import app.ticketdetails.ReviewOrderData
import app.ui.base.BaseViewHolder
import app.ui.binding2.LabelLogoBinding
import com.firstgreatwestern.R

internal class LogoViewHolder(
    private val binding: LabelLogoBinding
) : BaseViewHolder<ReviewOrderData.NectarData>(binding.root) {

    override fun bind(data: ReviewOrderData.NectarData) {
        binding.labelLogo.setLabelText(data.points)
        // The null theme argument loads the drawable without applying any theme.
        binding.labelLogo.setIconStart(
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.nectar_logo, null),
            true,
        )
    }
}
