/*
 * The view is a TicketClickListener that receives the pages and the wallet outcome. Every call
 * goes through the nullable view, so nothing shows before attachView. detachView nulls the view
 * and cancels any pending wallet request. Pages always list outward barcodes before return
 * barcodes.
 */
package carouselmvp

import api.BackendApi
import app.config4.FeatureFlags
import app.rx.SchedulerProvider
import carouselui.JalsaTorViewData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletRequest
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import io.reactivex.disposables.CompositeDisposable
import listeners.TicketClickListener

/**
 * The ticket carousel: one page per barcode of the ticket (outward barcodes on the outward
 * service, return barcodes on the return service), and the ticket's save to Google Wallet.
 */
class JalsaTorPresenter(
    private val backendApi: BackendApi,
    private val schedulers: SchedulerProvider,
    private val featureFlags: FeatureFlags
) {
    private var view: TicketClickListener? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: TicketClickListener) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    fun loadTicketSet(ticket: UnifiedTicket) {
        val pages = mutableListOf<JalsaTorViewData>()
        // Worked out once and copied into every page.
        val hasOrderReference = !ticket.orderId.isNullOrEmpty()
        // Without an outward service no outward pages are made, even when there are outward
        // barcodes.
        ticket.outwardService?.let { service ->
            ticket.delivery?.outwardsBarcodes.orEmpty().mapTo(pages) { JalsaTorViewData(ticket, it, service, hasOrderReference) }
        }
        (ticket.returnService ?: ticket.outwardService)?.let { service ->
            ticket.delivery?.returnBarcodes.orEmpty().mapTo(pages) { JalsaTorViewData(ticket, it, service, hasOrderReference) }
        }
        view?.setAdapterData(pages)
        // The wallet banner needs both the flag and at least one page.
        view?.setBannerVisible(featureFlags.isSaveToGoogleWalletEnabled() && pages.isNotEmpty())
    }

    /** Asks the backend for the ticket's wallet pass and opens its save link. */
    fun showTicket(ticket: UnifiedTicket) {
        val ticketId = ticket.id
        // A ticket with no id cannot be requested, so the error shows at once and no loading is
        // shown.
        if (ticketId.isNullOrEmpty()) {
            view?.showGoogleWalletError()
            return
        }
        view?.showLoading(true)
        disposables.add(
            backendApi.createGoogleWallet(GoogleWalletRequest(ticketId, ticket.context.orEmpty()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ response ->
                    view?.showLoading(false)
                    val jwt = response.body()?.data?.jwtToken
                    // A success code without a token is still treated as an error.
                    if (response.isSuccessful && !jwt.isNullOrEmpty()) {
                        // The token is appended to the save URL as its last path segment.
                        view?.openGooglePay(GOOGLE_WALLET_SAVE_URL + jwt)
                    } else {
                        view?.showGoogleWalletError()
                    }
                }, {
                    view?.showLoading(false)
                    view?.showGoogleWalletError()
                })
        )
    }

    fun onCloseClicked() {
        view?.finishWithResult()
    }

    private companion object {
        const val GOOGLE_WALLET_SAVE_URL = "https://pay.google.com/gp/v/save/"
    }
}
