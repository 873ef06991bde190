package app.wallet.data2

import app.cytania.BookingDetails
import app.cytania.Ticket2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingDetailsFlow(
    private val flow: Flow<Any>
) : Flow<BookingDetails> {

    override suspend fun collect(
        collector: FlowCollector<BookingDetails>
    ) {
        flow.collect {
            // The cast checks only for List, not its elements; welviDex is always null here.
            collector.emit(
                BookingDetails(
                    tickets = it as List<Ticket2>,
                    welviDex = null
                )
            )
        }
    }
}
