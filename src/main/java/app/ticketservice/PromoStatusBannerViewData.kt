/*
 * List row data for a promo-code status banner, holding the message resource id, status, code and
 * a visibility flag, drawn with item_promo_status.
 */
package app.ticketservice

import com.firstgreatwestern.R
import promo.PromoCodeStatus
import viewdata.ListItem

data class PromoStatusBannerViewData(
    var messageId: Int,
    var promoStatus: PromoCodeStatus,
    var promoCode: String,
    var isVisible: Boolean
) : ListItem() {
    override var layoutId: Int = R.layout.item_promo_status
}
