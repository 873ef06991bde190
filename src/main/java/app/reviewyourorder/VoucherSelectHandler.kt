/*
 * Ignores the voucher list it receives and only calls the view's onSelectVoucher. When the view is
 * null, the call does nothing.
 */
package app.reviewyourorder

import app.booking.model.EvoucherListResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView

internal class VoucherSelectHandler(private val view: ReviewYourOrderView?) :
    (ArrayList<EvoucherListResponse.Evoucher>?) -> Unit {    override fun invoke(vouchers: ArrayList<EvoucherListResponse.Evoucher>?) {
        view?.onSelectVoucher()
    }
}
