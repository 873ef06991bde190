/*
 * Drives the refund request dialog. setup stores the refund and asks the question with its amount.
 * The positive button confirms by the gateway request id on the io scheduler, and the negative one
 * cancels and closes. Results come back on the ui scheduler, and loading is shown only for the
 * confirm call. Any failure reuses the same dialog with try-again and withdraw buttons, so the
 * same two callbacks handle both dialogs.
 */
package com.selridex.feature.refunds.refundrequest.mvp

import app.config2.ResourceProvider
import app.net.backend.CancelRefundRequest
import app.net.backend.ConfirmAwcRefundRequest
import app.net.backend.ConfirmRefundData
import app.rx.SchedulerProvider
import app.styles.BasePresenter
import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.BeginRefundData
import postsales.PostSalesRepository
import pricing.PriceFormatter

/**
 * The refund request step: asks the customer to claim the refund begun on the backend (its amount
 * in the question), sends the request by the refund's token and opens the refund's details once
 * the backend confirms it. A refused request asks again (try again or withdraw); withdrawing
 * cancels the refund begun and closes the flow.
 */
class RefundRequestPresenter(
    private val resources: ResourceProvider,
    private val postSalesRepository: PostSalesRepository,
    private val schedulerProvider: SchedulerProvider,
) : BasePresenter<RefundRequestView>() {

    /**
     * Set by setup; before that, the positive button does nothing and the negative one only closes
     * the flow.
     */
    private var refund: BeginRefundData? = null

    fun setup(refund: BeginRefundData) {
        this.refund = refund
        // An absent amount leaves the amount blank in the question.
        view?.showDialog(
            resources.getString(R.string.refunds_label_refund_my_ticket),
            resources.getString(R.string.claim_refund_text, refund.amount?.let(PriceFormatter::format) ?: ""),
            resources.getString(R.string.submit_request),
            resources.getString(R.string.cancel)
        )
    }

    fun onDialogPositiveClicked() {
        val token = refund?.paymentGatewayRequestId ?: return
        view?.setLoading(true)
        disposables.add(
            postSalesRepository.confirmRefundById(ConfirmAwcRefundRequest(refundToken = token))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    view?.setLoading(false)
                    // Success needs both the response and its data to report success; any other
                    // case shows the first backend error, or the default message when there is
                    // none.
                    if (response.isSuccessful && (response.data as ConfirmRefundData?)?.isSuccessful == true) {
                        view?.navigateToRefundDetails()
                    } else {
                        showFailureDialog(response.errors.firstOrNull()?.errorDesc)
                    }
                }, { error ->
                    view?.setLoading(false)
                    // A thrown error shows its message, or the default message when that is null.
                    showFailureDialog(error.message)
                })
        )
    }

    fun onDialogNegativeClicked() {
        // The cancel call's result and errors are ignored, and the flow closes without waiting for
        // it.
        refund?.paymentGatewayRequestId?.let { token ->
            postSalesRepository.cancelRefund(CancelRefundRequest(token))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, {})
        }
        view?.closeFlow()
    }

    private fun showFailureDialog(message: String?) {
        // A null message falls back to the default failure text.
        view?.showDialog(
            resources.getString(R.string.refunds_failure_dialog_title),
            message ?: resources.getString(R.string.refunds_failure_dialog_message),
            resources.getString(R.string.refund_options_dialog_try_again_button_text),
            resources.getString(R.string.refunds_failure_dialog_cancel_request_button_text)
        )
    }
}
