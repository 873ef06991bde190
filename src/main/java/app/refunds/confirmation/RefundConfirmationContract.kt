/*
 * The calls the confirmation screen makes on its presenter, beside those inherited from
 * BaseFragmentView.
 */
package app.refunds.confirmation

import app.styles.BaseFragmentView
import com.selridex.feature.refunds.models.BeginRefundData

/** The refund confirmation's presenter, as the screen calls it. */
interface RefundConfirmationContract : BaseFragmentView<RefundConfirmationView> {
    fun trackCloseClicked()

    /** Draws the screen from the refund data received; the presenter adds what it shows. */
    fun onViewReady() {}

    /**
     * Takes the refund read from RefundConfirmationArgs, which onViewReady then draws from.
     */
    fun onRefundDataReceived(refundData: BeginRefundData)

    fun onBottomButtonClicked()
}
