/*
 * Every call except loadTrip, fillRefundStore and reset returns a Single of a backend reply.
 * loadTrip and fillRefundStore write into a RefundStore that the caller owns instead of returning
 * a value.
 */
package postsales

import app.net.backend.BeginRefundBackendData
import app.net.backend.BeginRefundRequest
import app.net.backend.CancelRefundRequest
import app.net.backend.ConfirmAwcRefundRequest
import app.net.backend.ConfirmWorldLineRefundRequest
import app.net.backend.ItemBackendData
import app.net.backend.MessageBackendData
import app.net.backend.ObjectBackendData
import app.net.backend.RetrieveCancellationSummaryRequest
import app.refunds.RefundStore
import com.selridex.app.model.selvodor.RalriLinRequest
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import io.reactivex.Single

/**
 * The after-sales calls on a booked trip: its post-sales options, refunds (begin, confirm,
 * cancel), change of journey and upgrade, and the refund data kept for the screens of one flow.
 */
interface PostSalesRepository {

    /**
     * Returns the trip's post-sales options for the given user context, taken from the
     * cancellation summary call.
     */
    fun getPostSalesOptions(userContext: String, request: RetrieveCancellationSummaryRequest): Single<MessageBackendData>

    /** Starts a refund of the whole trip and keeps its refund data and its tickets in [store]. */
    fun loadTrip(store: RefundStore, bookingReference: String, tripId: Int)

    /**
     * Puts the begin-refund data into the store, and a null clears what was kept there.
     */
    fun fillRefundStore(refundData: BeginRefundData?, store: RefundStore)

    /** Begins a refund of the request's tickets (or the whole trip). */
    fun beginRefund(request: BeginRefundRequest): Single<BeginRefundBackendData>

    /**
     * Both confirm calls answer with an ItemBackendData; they differ only in the request type and
     * the backend call they use.
     */
    fun confirmRefund(request: ConfirmWorldLineRefundRequest): Single<ItemBackendData>

    fun confirmRefundById(request: ConfirmAwcRefundRequest): Single<ItemBackendData>

    fun cancelRefund(request: CancelRefundRequest): Single<ObjectBackendData>

    /**
     * Searches for a change of journey, and the request's subtype decides which backend search
     * runs.
     */
    fun postRalriLin(request: RalriLinRequest): Single<SelvoDorResult>

    fun submitTicketRequest(request: TicketRequest): Single<TicketAndReservationResult>

    /** Stops a trip load still running and forgets the data of the last flow. */
    fun reset()
}
