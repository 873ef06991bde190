/*
 * A suspending use case: invoking the instance like a function refreshes the account through the
 * repository.
 */
package usecase

import app.wallet3.AccountRepository
import org.koin.core.component.KoinComponent

class RefreshWalletUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend operator fun invoke() {
        repository.refreshAccount()
    }
}
