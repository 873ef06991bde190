/*
 * Returns the repository's Flow of BookingDetails for one ticket id; being suspend, it must be
 * called from a coroutine.
 */
package app.wallet.usecase

import app.cytania.BookingDetails
import app.wallet3.AccountRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

class ObserveTicketUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend fun observeTicket(id: String): Flow<BookingDetails> = repository.observeTicket(id)
}
