package app.di3;

import dagger.Subcomponent;
import wallet2.WorldlineWalletFragment;

/**
 * Injects only WorldlineWalletFragment, with bindings drawn from WalletModule.
 */
@Subcomponent(modules = {WalletModule.class})
public interface SecondarySubcomponent {
    void inject(WorldlineWalletFragment fragment);
}
