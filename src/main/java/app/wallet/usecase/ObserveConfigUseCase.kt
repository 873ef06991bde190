/*
 * Exposes WalletSource.observeAccounts as a Flow of Config, adding no mapping or filtering of its
 * own.
 */
package app.wallet.usecase

import app.cytania.Config
import app.wallet3.WalletSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

class ObserveConfigUseCase(private val repository: WalletSource) : KoinComponent {

    fun observeConfig(): Flow<Config> = repository.observeAccounts()
}
