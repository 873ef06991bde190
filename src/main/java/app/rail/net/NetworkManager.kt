package app.rail.net

import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo
import com.selridex.app.model.search.LocationSearchRequest
import com.selridex.app.model.search.LocationSearchResult
import io.reactivex.Observable

/** The rail calls made through the ticket repository. */
interface NetworkManager {
    /** Records a ticket loaded onto a smartcard in the customer's wallet. */
    fun postTicketWallet(request: TicketWalletRequestModel): Observable<TicketWalletResultInfo>

    /** Searches the stations matching the request's text. */
    fun searchPlaces(request: LocationSearchRequest): Observable<LocationSearchResult>
}
