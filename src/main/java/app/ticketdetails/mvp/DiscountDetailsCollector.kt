package app.ticketdetails.mvp

import app.service.DiscountDetail
import timber.log.Timber as a_2
import kotlinx.coroutines.flow.FlowCollector

class DiscountDetailsCollector(
    private val presenter: TicketDetailsPresenter
) : FlowCollector<List<DiscountDetail>> {
    /**
     * Replaces the presenter's promotions wholesale with each emitted list, logging before and
     * after.
     */
    override suspend fun emit(value: List<DiscountDetail>) {
        a_2.d("setDiscountedPrice%s", value.toString())
        presenter.promotions = value
        a_2.d(
            "presenter getDiscountDetailsByBookingRef%s",
            presenter.promotions.toString()
        )
    }
}
