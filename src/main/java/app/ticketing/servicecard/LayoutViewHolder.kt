/*
 * Holds a promo status banner row; bind leaves the views unchanged, so the row shows its layout as
 * inflated.
 */
package app.ticketing.servicecard

import app.ticketservice.PromoStatusBannerViewData
import app.ui.binding2.PromoStatusBannerBinding
import app.ui.base.BaseViewHolder

class LayoutViewHolder(private val binding: PromoStatusBannerBinding) : BaseViewHolder<PromoStatusBannerViewData>(binding.root) {

    override fun bind(data: PromoStatusBannerViewData) {
        // no-op
    }
}
