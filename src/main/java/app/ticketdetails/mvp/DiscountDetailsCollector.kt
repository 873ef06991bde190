/*
 * Receives discount detail lists from a flow and stores each one as the presenter's promotions,
 * with a debug log before and after.
 */
package app.ticketdetails.mvp

import app.service.DiscountDetail
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class DiscountDetailsCollector(
    private val presenter: TicketDetailsPresenter
) : FlowCollector<List<DiscountDetail>> {
    override suspend fun emit(value: List<DiscountDetail>) {
        Timber.d("setDiscountedPrice%s", value.toString())
        // Each emission replaces the earlier list rather than adding to it.
        presenter.promotions = value
        Timber.d(
            "presenter getDiscountDetailsByBookingRef%s",
            presenter.promotions.toString()
        )
    }
}
