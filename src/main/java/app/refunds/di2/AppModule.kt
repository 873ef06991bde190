/*
 * Supplies the season options step's dependencies through plain factory methods. The host activity
 * is read from the fragment only when it is asked for.
 */
package app.refunds.di2

import analytics.Analytics2
import analytics.Analytics2Impl
import androidx.fragment.app.Fragment
import app.rx.SeasonOptionsService
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel
import seasonoptions.SeasonOptionsPresenter

/**
 * The season options step's module: the refunds activity hosting it, its presenter under the
 * contract the screen uses, the reducer of its state and the refund analytics.
 */
class AppModule(private val fragment: Fragment) {

    /**
     * Throws before the fragment is attached, and fails unless the host implements
     * RefundsParentView.
     */
    fun refundsParentView(): RefundsParentView = fragment.requireActivity() as RefundsParentView

    fun seasonOptionsView(presenter: RefundSeasonOptionsPresenter): SeasonOptionsPresenter = presenter

    /**
     * Each call builds a new view model around the given service.
     */
    fun seasonOptionsPresenter(service: SeasonOptionsService): RefundSeasonOptionsViewModel =
        RefundSeasonOptionsViewModel(service)

    fun analytics(analytics: Analytics2Impl): Analytics2 = analytics
}
