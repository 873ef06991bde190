/*
 * Most calls carry a nullable SelectServiceType naming the list affected. showMessage and
 * showTicketService also take nullable values, so implementers must accept nulls.
 */
package host

import com.selridex.app.model.selvodor.TicketService
import selectservice.SelectServiceType

/**
 * The screen that holds a list of services: it hears which service was chosen and shows the
 * list's loading and selection state.
 */
interface TicketSelectionHost {
    fun refresh()

    fun setSelected(selectServiceType: SelectServiceType?, isSelected: Boolean)

    fun setReturnEnabled(selectServiceType: SelectServiceType?, enabled: Boolean)

    fun setLoading(loading: Boolean)

    fun showMessage(message: String?)

    fun showTicketService(service: TicketService?, selectServiceType: SelectServiceType?)
}
