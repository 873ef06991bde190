/*
 * Wraps a downstream collector: each value is cast to a Ticket2 list and forwarded as
 * BookingDetails with a null second argument.
 */
package app.wallet.data2

import app.cytania.BookingDetails
import app.cytania.Ticket2
import kotlinx.coroutines.flow.FlowCollector

class BookingDetailsCollector<T>(
    private val collector: FlowCollector<BookingDetails>
) : FlowCollector<T> {
    override suspend fun emit(value:T) {
        collector.emit(
            BookingDetails(
                tickets = value as List<Ticket2>,
                null
            )
        )
    }
}
