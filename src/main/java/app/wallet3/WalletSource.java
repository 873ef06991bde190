/*
 * Exposes account configuration as a Kotlin Flow of Config values.
 */
package app.wallet3;

import kotlinx.coroutines.flow.Flow;

import app.cytania.Config;

public interface WalletSource {

    Flow<Config> observeAccounts();

}
