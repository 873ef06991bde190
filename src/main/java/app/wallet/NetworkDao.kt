/*
 * Network access for the wallet and for journey search, each call as an Rx stream. The wallet
 * fetch is an Observable of FetchResult values. The other calls are one-shot Singles that emit a
 * result or fail.
 */
package app.wallet

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.app.model.UnavailableDatesData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import io.reactivex.Observable
import io.reactivex.Single

/** Fetches the customer's wallet of tickets, one page between the given purchase dates. */
interface NetworkDao {
    /**
     * Either date may be null; as an Observable, one call can emit several results before the
     * last.
     */
    fun fetchWalletTickets(earliest: String?, latest: String?): Observable<FetchResult<WalletData>>

    /** The outward journeys of a search. */
    fun getJourneys(params: JourneyParams): Single<SelvoDorResult>

    /** The return journeys of a search (the params carry the return time). */
    fun getReturnJourneys(params: JourneyParams): Single<SelvoDorResult>

    /** The dates on which nothing can be booked. */
    fun getUnavailableDates(): Single<UnavailableDatesData>
}
