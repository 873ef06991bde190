/*
 * For a MoreSinglesItem only, this binds the more-singles row by routing taps on its content to
 * that item's listener.
 */
package app.list.holders

import app.selvodor.fares.SelvoDorItem
import app.ui.binding2.SelvoDorMoreSinglesBinding

class ActionBannerHolder(
  private val binding: SelvoDorMoreSinglesBinding
) : BaseItemHolder(binding.root) {

  override fun bind(data: SelvoDorItem) {
    if (data is SelvoDorItem.MoreSinglesItem) {
      binding.content.setOnClickListener { data.listener.onMoreSinglesClicked() }
    }
  }
}
