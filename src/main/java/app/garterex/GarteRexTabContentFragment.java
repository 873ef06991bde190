/*
 * Back-stack tab host whose first screen is the wallet. It has no dependencies of its own to
 * inject.
 */
package app.garterex;

import com.selridex.app.controller.BackstackFragment;

import wallet.WalletFragment;

/**
 * Root of the tickets tab of the bus flavour: the ticket wallet in the tab's child back stack.
 */
public class GarteRexTabContentFragment extends BackstackFragment {

    public static BackstackFragment newInstance() {
        return new GarteRexTabContentFragment();
    }

    @Override
    protected void showInitialScreen() {
        // A new wallet fragment is created each time this hook runs, replacing whatever the
        // container held.
        replaceFragment(WalletFragment.newInstance());
    }

    @Override
    protected void injectDependencies() {
        // The wallet screen injects itself.
    }
}
