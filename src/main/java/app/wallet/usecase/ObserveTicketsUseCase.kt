/*
 * Returns AccountRepository.observeTickets for the given id, a Flow of DiscountDetail lists,
 * passing the id through unchanged.
 */
package app.wallet.usecase

import app.service.DiscountDetail
import app.wallet3.AccountRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

class ObserveTicketsUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend fun observeTickets(id: String): Flow<List<DiscountDetail>> = repository.observeTickets(id)

}
