package refund.di

import analytics.Analytics2
import analytics.Analytics2Impl as AnalyticsEvent
import app.refunds.options.AmendmentOptionsReducer
import app.refunds.options.AmendmentOptionsViewModel
import com.selridex.feature.refunds.parent.RefundsParentView as RefundsController
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView

/**
 * Bindings here only re-expose concrete types under the interfaces the fragment asks for.
 */
class RefundOptionsModule(private val fragment: RefundOptionsFragment) {
    fun provideAnalytics(analytics: AnalyticsEvent): Analytics2 = analytics

    fun providePresenter(presenter: AmendmentOptionsViewModel): RefundOptionsView = presenter

    /**
     * Throws ClassCastException if the hosting activity does not implement RefundsController, or
     * if the fragment is detached and activity is null.
     */
    fun provideParentController(): RefundsController {
        return (fragment.activity as RefundsController)
    }
    
    /**
     * Each call builds a new reducer, so state is not shared between injections.
     */
    fun provideRefundOptionsState() = AmendmentOptionsReducer() 
}
