/*
 * The presenter side of the summary screen, extending BaseFragmentView for the screen's view type.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.graphics.Bitmap
import app.styles.BaseFragmentView
import com.selridex.feature.refunds.models.BeginRefundData

/**
 * The refund summary screen's presenter, as the screen calls it. uploadSignature is a suspend
 * function: the screen runs it in its lifecycle scope.
 */
interface RefundSummaryContract : BaseFragmentView<RefundSummaryView> {
    fun setLoading(isCloseIntent: Boolean)

    fun showRefundSummary()

    suspend fun uploadSignature(signature: Bitmap?)

    fun showRefundError()

    fun dismissDialog()

    fun showRefundData(refundData: BeginRefundData)

    fun navigateBack()

    fun showProgress()

    fun showSupportDetails()

    /**
     * The default false serves Kotlin callers; Java callers must pass the value.
     */
    fun setSupportVisible(closeAfterOpenSupport: Boolean = false)

    fun trackScreenView()

    /**
     * Has an empty default body, so an implementation overrides it only when it fills the view.
     */
    fun populateView() {}
}
