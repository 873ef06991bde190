package selvodor

import app.styles.BaseFragmentView
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorAction

/**
 * The refund ticket selection's presenter: the user's actions on the ticket list, and showing the
 * selection to analytics when the screen is shown.
 */
interface RefundSelvoDorContract : BaseFragmentView<RefundSelvoDorView> {

    fun handleIntent(intent: RefundSelvoDorAction)

    fun updateView()
}
