/*
 * The screen side of an interface. onViewCreated mirrors the fragment callback, and showTicketData
 * takes nullable outbound and inbound lists, a pending flag and an optional passenger.
 */
package app.weltadex

import android.os.Bundle
import android.view.View
import app.booking.model3.CaltaRenExtras
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo

/**
 * The PlusBus options list of the reservation screen.
 */
interface CaltaRenPresentation {
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun hideLoading()

    fun showTicketData(
        outbound: ArrayList<CaltaRenExtras>?,
        inbound: ArrayList<CaltaRenExtras>?,
        pending: Boolean,
        passenger: PassengerInfo?
    )
}
