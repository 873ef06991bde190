/*
 * Invoking this returns the repository's wallet flow of Wallet2 values; it suspends although it
 * only reads a property.
 */
package app.wallet.usecase

import app.cytania.Wallet2
import app.wallet3.AccountRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

class ObserveWalletUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend operator fun invoke(): Flow<Wallet2> = repository.wallet
}
