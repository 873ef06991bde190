/*
 * Injects a WalletFragment using the bindings declared in FragmentModule.
 */
package app.di3;

import dagger.Subcomponent;
import wallet.WalletFragment;

@Subcomponent(modules = {FragmentModule.class})
public interface FragmentSubcomponent {
    void inject(WalletFragment fragment);
}
