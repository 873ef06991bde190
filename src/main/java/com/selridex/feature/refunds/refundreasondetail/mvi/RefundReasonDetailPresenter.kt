/*
 * Records the refund reason picked on the reason-detail screen and the comment typed for it, then
 * starts the refund request. showReason holds the title and index. A CommentChanged event holds
 * the comment, dispatches ContinueIntent to the reducer, logs analytics and sends the built refund
 * request as an effect. proceedWithRefund copies the three held values into the shared refund
 * store before the view shows the summary. If showReason or the comment has not arrived first,
 * nulls are copied.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import analytics.Analytics2
import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.BeginRefundData
import postsales.PostSalesRepository
import app.refund.selvodor.RefundReasonDetailView as ReasonDetailPresenter
import app.refund.selvodor.RefundSelvoDorViewModel
import refundbase.BaseRefundViewModel
import app.config2.ResourceProvider
import app.rx.SchedulerProvider

class RefundReasonDetailPresenter(
    private val analytics: Analytics2,
    private val reducer: RefundSelvoDorViewModel,
    resources: ResourceProvider,
    postSalesRepository: PostSalesRepository,
    schedulerProvider: SchedulerProvider
): BaseRefundViewModel<RefundReasonDetailView>(resources, postSalesRepository, schedulerProvider, analytics), ReasonDetailPresenter {

    /**
     * These fields are held between calls until proceedWithRefund copies them into the refund
     * store; each stays null until showReason or a CommentChanged event sets it.
     */
    private var reasonTitle: String? = null
    private var reasonIndex: Int? = null
    private var reasonComment: String? = null

    override fun attachView(view: RefundReasonDetailView) {
        // Names the base view model explicitly as the supertype whose attachView runs, and
        // screen-view tracking follows it.
        super<BaseRefundViewModel>.attachView(view)
        trackScreenView()
    }

    override fun showRefundFailure(title: String?, message: String?, footer: String?, cancelled: Boolean) {
        // A null title or message falls back to the generic failure strings, while the footer is
        // passed through as given.
        currentView()?.showReasons(title ?: resources.getString(R.string.refunds_failure_dialog_title),
                                 message ?: resources.getString(R.string.refunds_failure_dialog_message),
                                 footer) }


    override fun proceedWithRefund(beginRefundData: BeginRefundData) {
        // Inside apply the bare names resolve to the store's properties, so the presenter's own
        // values are read through this@RefundReasonDetailPresenter.
        refundStore().apply {
            reasonTitle = this@RefundReasonDetailPresenter.reasonTitle
            reasonIndex = this@RefundReasonDetailPresenter.reasonIndex
            reasonComment = this@RefundReasonDetailPresenter.reasonComment
        }
        currentView()?.showSummary(beginRefundData) }


    override fun showReason(reasonTitle: String, index: Int) {
        this.reasonTitle = reasonTitle
        this.reasonIndex = index
    }

    override fun showReasonDetails(intent: ReasonDetailEvent) {
        when (intent) {
            is ReasonDetailEvent.CommentChanged -> {
                dispatch(RefundReasonDetailIntent.ContinueIntent)
                this.reasonComment = intent.comment
                // The flag is true unless the comment is an empty string: null gives null != false
                // = true, "" gives false != false = false, and "late" gives true; an unset index
                // is sent as the text "null".
                analytics.trackReasonContinue(reasonIndex.toString(), reasonTitle, reasonComment?.isNotEmpty() != false)
                // The request built by the base view model is emitted as an effect, not called
                // directly.
                sendEffect(buildRefundRequest())
            }
        }

    }

    private fun dispatch(intent: RefundReasonDetailIntent) {
        reducer.dispatch(intent)
    }

    override fun trackScreenView() {
        analytics.trackReasonDetailScreenView(refundStore().ticketId)
    }
}
