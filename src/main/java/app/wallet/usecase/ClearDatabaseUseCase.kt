/*
 * Clears the account repository's cache, then writes a debug log line.
 */
package app.wallet.usecase

import app.wallet3.AccountRepository
import co.touchlab.kermit.Logger
import org.koin.core.component.KoinComponent

class ClearDatabaseUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend operator fun invoke() {
      repository.clearCache()
        // This line is reached only if clearCache returns without throwing.
        Logger.d { "Database cleared successfully." }
    }
}
