package app.refunds.selvodor

import selvodor.RefundSelvoDorContract
import com.selridex.feature.refunds.parent.RefundsParentView as RefundsController
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer
import analytics.Analytics2
import analytics.Analytics2Impl as AnalyticsEvent

class RefundSelvoDorModule(
    private val fragment: RefundSelvoDorFragment
) {
    /**
     * Binds the concrete AnalyticsEvent as the Analytics2 interface.
     */
    fun provideAnalytics(analytics: AnalyticsEvent): Analytics2 = analytics

    fun providePresenter(presenter: RefundSelvoDorPresenter): RefundSelvoDorContract
            = presenter

    fun provideRefundsController(): RefundsController
            = fragment.activity as RefundsController

    /**
     * Each call returns a fresh reducer to use as the starting state.
     */
    fun provideInitialState() = RefundSelvoDorReducer()
}
