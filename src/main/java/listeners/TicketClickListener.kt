/*
 * Declares the screen calls its presenter makes, plus two info-tap defaults that pass straight on
 * to the two opening calls. A screen implements only the opening calls, and both taps then work
 * through these defaults.
 */
package listeners

import carouselui.JalsaTorViewData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode

/**
 * The ticket carousel screen: what its presenter shows on it, and the info taps of its ticket
 * cards. A CaltaRen Day card opens the ticket details pages, any other card the barcode's details.
 */
interface TicketClickListener {

    fun showLoading(show: Boolean)

    fun finishWithResult()

    fun openGooglePay(googlePayUrl: String)

    fun openTicketDetails(
        orderId: String?,
        bookingRef: String?,
        ticketCarrierCrs: String?,
        validFrom: String?,
        origin: String?,
        barcode: Barcode
    )

    fun setBannerVisible(visible: Boolean)

    fun setAdapterData(viewData: MutableList<JalsaTorViewData>)

    fun showGoogleWalletError()

    fun openBarcodeDetails(bookingReference: String, ticketId: String, pnr: String?, barcode: Barcode)

    /**
     * Passes its six arguments to openTicketDetails position by position, in the order given.
     */
    fun onCaltaRenInfoClick(
        orderId: String,
        ticketNumber: String,
        totalPrice: String,
        purchaseDate: String?,
        departureLocation: String?,
        barcode: Barcode
    ) = openTicketDetails(orderId, ticketNumber, totalPrice, purchaseDate, departureLocation, barcode)

    /**
     * Passes orderId, ticketNumber, departureLocation and barcode on as the bookingReference,
     * ticketId, pnr and barcode of openBarcodeDetails.
     */
    fun onInfoClick(orderId: String, ticketNumber: String, departureLocation: String?, barcode: Barcode) =
        openBarcodeDetails(orderId, ticketNumber, departureLocation, barcode)
}
