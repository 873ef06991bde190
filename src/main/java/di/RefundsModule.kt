/*
 * requireActivity throws IllegalStateException if the fragment is not attached, and the activity
 * must implement RefundsParentView for the cast.
 */
package di

import app.image.RefundSummaryPresenter2
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryContract
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment

/**
 * The refund summary step's module: the refunds activity hosting it and its presenter under the
 * contract the screen uses.
 */
class RefundsModule(private val fragment: RefundSummaryFragment) {

    fun provideRefundsParentView(): RefundsParentView = fragment.requireActivity() as RefundsParentView

    /**
     * Returns the given presenter unchanged, typed as the contract.
     */
    fun providePresenter(presenter: RefundSummaryPresenter2): RefundSummaryContract = presenter
}
