/*
 * Loads one ticket by id through AccountRepository.fetchProduct and returns whatever that call
 * returns.
 */
package app.wallet.usecase

import app.wallet3.AccountRepository
import org.koin.core.component.KoinComponent

class GetTicketUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend fun loadTicket(id: String) = repository.fetchProduct(id)
}
