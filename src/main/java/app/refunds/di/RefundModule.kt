/*
 * Supplies the reason detail step's dependencies through plain factory methods; the host activity
 * is read from the fragment when it is asked for.
 */
package app.refunds.di

import analytics.Analytics2
import analytics.Analytics2Impl
import androidx.fragment.app.Fragment
import app.refund.selvodor.RefundReasonDetailView
import app.refund.selvodor.RefundSelvoDorViewModel
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter

/**
 * The reason detail step's module: the refunds activity hosting it, the reducer of its state, its
 * presenter under the contract the screen uses and the refund analytics.
 */
class RefundModule(private val fragment: Fragment) {

    fun provideDetail(analytics: Analytics2Impl): Analytics2 = analytics

    /**
     * requireActivity throws before the fragment is attached, and the cast fails unless the host
     * implements RefundsParentView.
     */
    fun provideParent(): RefundsParentView = fragment.requireActivity() as RefundsParentView

    /**
     * Each call builds a new instance; nothing here keeps one.
     */
    fun provideRouter(): RefundSelvoDorViewModel = RefundSelvoDorViewModel()

    /**
     * The presenter is handed out as the view interface the screen uses.
     */
    fun provideView(presenter: RefundReasonDetailPresenter): RefundReasonDetailView = presenter
}
