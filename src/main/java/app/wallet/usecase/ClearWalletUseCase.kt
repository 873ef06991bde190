/*
 * Invoking this runs AccountRepository.refreshAccount and returns once that suspend call
 * completes.
 */
package app.wallet.usecase

import app.wallet3.AccountRepository
import org.koin.core.component.KoinComponent

class ClearWalletUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend operator fun invoke() {
        repository.refreshAccount()
    }
}
