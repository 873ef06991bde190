/*
 * Declares what the fare upgrade screen asks of its presenter. setFareData hands over the fare
 * class, ticket type, fares and services, and either leg's fare or service may be null. The on
 * calls report the user's choices and loading changes. onViewShown has a default body that
 * delegates to publish.
 */
package app.upgrade.selection

import app.styles.BaseFragmentView
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType

/** The fare upgrade screen's presenter: the legs to upgrade, confirming, and support. */
interface UpgradePresenter : BaseFragmentView<UpgradeView> {

    /** Called each time the screen is shown; the presenter pushes its state to the view. */
    fun onViewShown() = publish()

    fun setFareData(
        fareClassType: FareClassType,
        ticketType: TicketType?,
        outwardFare: UpgradeableFare?,
        returnFare: UpgradeableFare?,
        outwardService: TicketService?,
        returnService: TicketService?,
    )
    fun onUpgradeSelected(selected: Boolean)
    fun onReturnChecked(returnChecked: Boolean)
    fun onContactSupport(contact: Boolean)
    fun confirmUpgrade()
    fun trackPageView()
    fun onLoadingChanged(isLoading: Boolean)
    fun goBack()
}
