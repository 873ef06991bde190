/*
 * Casts each emitted value to a list, maps it with the repository's ticketDetailsEntityMapper, and
 * emits the Ticket2 list to the wrapped collector.
 */
package app.wallet.data2

import app.cytania.Ticket2
import kotlinx.coroutines.flow.FlowCollector

class WalletListCollector<T>(
    private val collector: FlowCollector<List<Ticket2>>,
    private val repository: WalletRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            repository.ticketDetailsEntityMapper.map(
                value as List<*>
            )
        )
    }
}
