/*
 * Turns an add-voucher HTTP response into a status for the callback and an update for the view.
 * Only a successful response whose body statusCode is 200 counts as success; every other case
 * reports FAILED and passes null to the view.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.booking.model.AddVoucherResponse
import app.reviewyourorder.EVoucherStatus

import retrofit2.Response

class AddVoucherResponseHandler(
    private val onResult: (EVoucherStatus) -> Unit,
    private val presenter: ReviewYourOrderPresenter
) : (Response<AddVoucherResponse>) -> Unit {
    override fun invoke(response: Response<AddVoucherResponse>) = onResult.handleAddVoucherResponse(response)

    /**
     * As an extension on the callback, this(...) calls onResult.
     */
    private fun ((EVoucherStatus) -> Unit).handleAddVoucherResponse(response: Response<AddVoucherResponse>) {
        if (response.isSuccessful) {
            if (response.body()?.statusCode == 200) {
                // Set before the callback runs, so the callback already sees the voucher as
                // applied.
                presenter.voucherApplied = true
                this(EVoucherStatus.SUCCESS)
                presenter.view?.addVoucherApiResponse(response.body())
            } else {
                this(EVoucherStatus.FAILED)
                presenter.view?.addVoucherApiResponse(null)
            }
        } else {
            this(EVoucherStatus.FAILED)
            presenter.view?.addVoucherApiResponse(null)
        }
    }
}
