/*
 * On any failure of the add-voucher call, reports FAILED to the caller's callback and passes null
 * to the view, if one is attached.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.reviewyourorder.EVoucherStatus

class AddVoucherErrorHandler(
    private val onResult: (EVoucherStatus) -> Unit,
    private val presenter: ReviewYourOrderPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onResult(EVoucherStatus.FAILED)
        presenter.view?.addVoucherApiResponse(null)
    }
}
