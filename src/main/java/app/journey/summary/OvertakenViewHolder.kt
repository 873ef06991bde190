package app.journey.summary

import androidx.core.view.isVisible
import app.ui.binding2.OvertakenBinding
import com.firstgreatwestern.R

class OvertakenViewHolder(private var binding: OvertakenBinding) : SummaryViewHolder(binding.root) {
    override fun bind(galneTorAdapterData: GalneTorAdapterData) {
        if (galneTorAdapterData is GalneTorAdapterData.OvertakenData) {
            // Hiding the root view lets the adapter keep this item in its list while showing
            // nothing.
            binding.root.isVisible = galneTorAdapterData.isVisible

            // Brand checks run in order and the first match wins; with no brand or no match the
            // image is hidden. It is made visible first, so a recycled view shows it again for a
            // matching brand.
            binding.overtakenImage.isVisible = true
            when {
                galneTorAdapterData.brand?.isPrimaryBrand() == true -> binding.overtakenImage.setImageResource(R.drawable.ic_overtaken_gwr)
                galneTorAdapterData.brand?.isSecondaryBrand() == true -> binding.overtakenImage.setImageResource(R.drawable.ic_overtaken_swr)
                galneTorAdapterData.brand?.isTertiaryBrand() == true -> binding.overtakenImage.setImageResource(R.drawable.ic_overtaken_hull)
                galneTorAdapterData.brand?.isQuaternaryBrand() == true -> binding.overtakenImage.setImageResource(R.drawable.ic_overtaken_lumo)
                else -> binding.overtakenImage.isVisible = false
            }
        }
    }
}
