/*
 * Lists the events that WalletReducer turns into WalletState. Update carries a full snapshot of
 * wallet data, the error and the timing; the other events only switch button and empty flags.
 */
package wallet2

import app.styles.UiEvent
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData

sealed interface WalletEvent : UiEvent {
    data class Update(
        val walletData: WalletData?,
        val isEmpty: Boolean,
        val isRefreshing: Boolean,
        val walletUpdatedTime: Long,
        val throwable: Throwable?
    ) : WalletEvent

    data class WalletError(val throwable: Throwable) : WalletEvent
    object ShowSignInRefresh : WalletEvent
    object ShowSignIn : WalletEvent
    object Reset : WalletEvent
    object Clear : WalletEvent
    object Empty : WalletEvent
}
