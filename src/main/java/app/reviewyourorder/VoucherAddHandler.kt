/*
 * Forwards the voucher code, pin and result callback to the view. When the view is null, nothing
 * happens and onResult is never called.
 */
package app.reviewyourorder

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView

internal class VoucherAddHandler(private val view: ReviewYourOrderView?) :
    (String, String, (EVoucherStatus) -> Unit) -> Unit {
    override fun invoke(voucher: String, pin: String, onResult: (EVoucherStatus) -> Unit) {
        view?.onAddeVoucherClicked(voucher, pin, onResult)
    }
}
