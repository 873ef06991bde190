package refund.di

import analytics.Analytics2
import analytics.Analytics2Impl
import app.refunds.options.AmendmentOptionsReducer
import app.refunds.options.AmendmentOptionsViewModel
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView

/**
 * Bindings here only re-expose concrete types under the interfaces the fragment asks for.
 */
class RefundOptionsModule(private val fragment: RefundOptionsFragment) {
    fun provideAnalytics(analytics: Analytics2Impl): Analytics2 = analytics

    fun providePresenter(presenter: AmendmentOptionsViewModel): RefundOptionsView = presenter

    /**
     * Throws ClassCastException if the hosting activity does not implement RefundsParentView, or
     * if the fragment is detached and activity is null.
     */
    fun provideParentController(): RefundsParentView {
        return (fragment.activity as RefundsParentView)
    }
    
    /**
     * Each call builds a new reducer, so state is not shared between injections.
     */
    fun provideRefundOptionsState() = AmendmentOptionsReducer() 
}
