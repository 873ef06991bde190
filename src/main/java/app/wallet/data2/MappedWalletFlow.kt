/*
 * Adapts an untyped upstream flow into Ticket2 lists by passing each value to the repository's
 * ticketDetailsEntityMapper.
 */
package app.wallet.data2

import app.cytania.Ticket2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedWalletFlow(
    private val flow: Flow<Any>,
    private val repository: WalletRepositoryImpl
) : Flow<List<Ticket2>> {

    override suspend fun collect(
        collector: FlowCollector<List<Ticket2>>
    ) {
        // Every collect call restarts upstream collection; mapped lists are emitted one per
        // upstream value.
        flow.collect {
            // The cast fails for any value that is not a List.
            val ticketsList = it as List<*>
            collector.emit(
                repository.ticketDetailsEntityMapper.map(
                    ticketsList
                )
            )
        }
    }
}
