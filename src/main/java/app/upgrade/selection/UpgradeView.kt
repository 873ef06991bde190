/*
 * Declares what the upgrade presenter can ask its screen to do: show state, toolbar, loading and
 * the confirm button, show the completed order, raise a dialog, open a web page or close.
 * showViewState accepts null. showSuccessData needs a non-null order, while the ticket type and
 * services may be absent.
 */
package app.upgrade.selection

import app.styles.BaseView
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService

/** The fare upgrade screen. */
interface UpgradeView : BaseView {
    fun showViewState(viewState: UpgradeViewState?)
    fun showToolbar(show: Boolean)
    fun setConfirmEnabled(enabled: Boolean)
    fun showLoading(loading: Boolean)
    fun showSuccessData(
        ticketType: TicketType?,
        order: TicketAndReservationData,
        outwardService: TicketService?,
        returnService: TicketService?,
    )
    fun showDialog(title: String, message: String, negativeText: String, positiveText: String, isError: Boolean)
    fun startWebsite(url: String)
    fun close()
}
