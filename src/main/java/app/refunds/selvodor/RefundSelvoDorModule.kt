/*
 * Supplies the refund screen's dependencies. It binds Analytics2Impl and RefundSelvoDorPresenter
 * to their interfaces, takes the fragment's hosting activity as the RefundsParentView, and creates
 * a fresh RefundSelvoDorReducer as the initial state.
 */
package app.refunds.selvodor

import selvodor.RefundSelvoDorContract
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer
import analytics.Analytics2
import analytics.Analytics2Impl

class RefundSelvoDorModule(
    private val fragment: RefundSelvoDorFragment
) {
    /**
     * Binds the concrete Analytics2Impl as the Analytics2 interface.
     */
    fun provideAnalytics(analytics: Analytics2Impl): Analytics2 = analytics

    fun providePresenter(presenter: RefundSelvoDorPresenter): RefundSelvoDorContract
            = presenter

    /**
     * The cast throws if the activity is not a RefundsParentView.
     */
    fun provideRefundsController(): RefundsParentView
            = fragment.activity as RefundsParentView

    fun provideInitialState() = RefundSelvoDorReducer()
}
