/*
 * Collects WelviDex info for one order and trip, stores each claim state on the presenter and
 * redraws the ticket details on the IO dispatcher.
 */
package app.ticketdetails.mvp

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun TicketDetailsPresenter.collectWelviDexInfo(orderId: String, tripId: Int) {
    // collectLatest cancels a redraw that is still running when newer info arrives.
    welviDexInfoUseCase.getWelviDexInfo(orderId, tripId).collectLatest { info ->
        val claimState = info.claimState
        welviDexClaimState = claimState
        shouldSendLinkAnalytics = true
        withContext(dispatcherProvider.io()) {
            showTicketDetails(unifiedTicket)
        }
    }
}
