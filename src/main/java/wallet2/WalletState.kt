/*
 * Holds one immutable snapshot of the wallet screen. The defaults mean no data, empty, not
 * refreshing, time 0, no error and every button disabled.
 */
package wallet2

import app.styles.MviState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData

data class WalletState(
    val data: WalletData? = null,
    val isEmpty: Boolean = true,
    val isRefreshing: Boolean = false,
    val walletUpdatedTime: Long = 0,
    val throwable: Throwable? = null,
    val isRefreshEnabled: Boolean = false,
    val isSignInButtonEnabled: Boolean = false,
    val isSignInRefreshButtonEnabled: Boolean = false
) : MviState
