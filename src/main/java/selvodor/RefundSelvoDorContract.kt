/*
 * Declares the calls a view makes on its presenter: it attaches itself, passes each user action as
 * a RefundSelvoDorAction, and asks to be refreshed.
 */
package selvodor

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorAction

/**
 * The refund ticket selection's presenter: the user's actions on the ticket list, and showing the
 * selection to analytics when the screen is shown.
 */
interface RefundSelvoDorContract {

    fun attachView(view: RefundSelvoDorView)

    fun handleIntent(intent: RefundSelvoDorAction)

    fun updateView()
}
