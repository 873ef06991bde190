/*
 * A contract only: the screen hands over its RefundSeasonOptionsView with attachView, sends each
 * SeasonOptionsIntent through showNextStep, and switches loading on or off with showLoading.
 */
package seasonoptions

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsView
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent

/**
 * What the season options screen asks of its presenter: the user's intents, and whether the flow
 * is returning to this step.
 */
interface SeasonOptionsPresenter {

    fun attachView(view: RefundSeasonOptionsView)

    fun showNextStep(intent: SeasonOptionsIntent)

    fun showLoading(isShowing: Boolean)
}
