/*
 * Declares the callbacks that the ticket details adapter hands to most of its holders as listener.
 * Nine members have no body, and every implementer must supply them. The rest default to doing
 * nothing, so implementers override only those they need.
 */
package app.ticketdetails

import android.widget.FrameLayout
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList

interface TicketDetailsView {

    fun showContent() {}
    fun showProgress()

    fun showMessage(title: String?, message: String?) {}
    fun showStepCount(stepCount: Int)
    fun setProgress(resource: Int)
    fun setSelectedTab(tabIndex: Int)
    fun showPicker(journeyDescription: TicketDetailsViewData.JourneyDescriptionViewData)
    fun dismissDialog() {}
    fun clearSelection() {}
    fun hideKeyboard() {}
    fun navigateBack() {}
    /**
     * All seven parameters are nullable, so an implementation must cope with any of them, fare
     * classes and services alike, being absent.
     */
    fun showUpgradeOptions(
        previousFareClass: FareClassType?,
        heading: String?,
        selectedReservationClassType: TicketType?,
        currentTicketService: UpgradeableFare?,
        selectedUpgradeFare: UpgradeableFare?,
        currentService: TicketService?,
        ticketService: TicketService?
    )
    fun showWarning(warning: String?, ticketDetailsWarning: Int?) {}
    fun hideLoadingIndicator() {}
    fun showBraroza(
        braroza: List<GarvoriaList>?
    ) {}
    fun showNotice(message: String)
    fun showAlert(alertTitle: String?, alertDescription: String?) {}
    fun finishLoading() {}
    fun refreshTickets() {}
    fun showTicketDetails() {}
    /**
     * Unlike showAlert, this one requires both strings to be non-null and has no default body.
     */
    fun showDialog2(alertTitle: String, alertDescription: String)
    fun openUrl(url: String) {}
    fun showEmptyState() {}
    fun showTicketService(ticketService: TicketService)
    fun showFrame(frameLayout: FrameLayout, position: Int) {}
}
