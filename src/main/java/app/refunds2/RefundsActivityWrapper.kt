/*
 * Exposes the RefundStore held by a given RefundsActivity to other code.
 */
package app.refunds2

import app.refunds.RefundStore
import com.selridex.feature.refunds.parent.RefundsActivity

class RefundsActivityWrapper(private val activity: RefundsActivity) {

    fun getViewModel(): RefundStore = activity.refundStore
}
