/*
 * Adds the wallet outcomes a view must handle: new data, failure with the previous wallet, reload
 * and refresh.
 */
package wallet;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;

public interface WalletView extends WalletTicketCallbacks {
    void showWallet(WalletData walletData);

    void showWalletError(WalletData walletData, Throwable error);

    void onWalletReloaded();

    void onWalletRefreshed();
}
