package app.wallet

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import io.reactivex.Observable

/** Fetches the customer's wallet of tickets, one page between the given purchase dates. */
interface NetworkDao {
    fun fetchWalletTickets(earliest: String?, latest: String?): Observable<FetchResult<WalletData>>
}
