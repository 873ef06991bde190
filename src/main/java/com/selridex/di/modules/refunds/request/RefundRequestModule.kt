/*
 * Hands the presenter through unchanged and reads the controller from the fragment's host each
 * time it is asked for, not when the module is built.
 */
package com.selridex.di.modules.refunds.request

import com.selridex.feature.refunds.parent.RefundsParentController
import com.selridex.feature.refunds.refundrequest.mvp.RefundRequestFragment
import com.selridex.feature.refunds.refundrequest.mvp.RefundRequestPresenter

/**
 * The refund request step's module: its presenter and, as its parent controller, the refunds
 * activity that hosts it.
 */
class RefundRequestModule(private val fragment: RefundRequestFragment) {

    /**
     * Returns the presenter it receives, so something else builds it and this only exposes it.
     */
    fun providePresenter(presenter: RefundRequestPresenter): RefundRequestPresenter = presenter

    /** The cast throws if the fragment is detached or its host is not the refunds activity. */
    fun provideController(): RefundsParentController = fragment.activity as RefundsParentController
}
