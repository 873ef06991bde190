/*
 * For a BannerItem, this sets the banner's background, subtitle, title and action text from the
 * item and routes taps to its listener. Other item types leave a reused holder showing its
 * previous banner.
 */
package app.list.holders

import app.selvodor.fares.SelvoDorItem
import app.ui.binding2.SelvoDorBannerBinding

class PromoBannerHolder(
  private val binding: SelvoDorBannerBinding
) : BaseItemHolder(binding.root) {

    override fun bind(data: SelvoDorItem) {
        if (data is SelvoDorItem.BannerItem) {
            binding.banner.run {
                setBackgroundResource(data.backgroundId)
                setSubtitleText(data.subtitleId)
                setTitleText(data.titleId)
                setActionText(data.actionText)
                setOnClickListener { data.listener.onPromoBannerClicked() }
            }
        }
    }
}
