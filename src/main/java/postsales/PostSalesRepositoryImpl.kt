/*
 * Every backend reply goes through toBody, so a Single emits a typed reply for both success and
 * error statuses. It fails only on a 403, a network error or error JSON that cannot be parsed.
 * loadTrip is the one call that subscribes by itself: it starts the trip refund in the background,
 * then blocks for the trip's wallet tickets, and writes both into the caller's RefundStore.
 */
package postsales

import api.BackendApi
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
import app.refunds.RefundTicket
import app.rx.SchedulerProvider
import com.google.gson.Gson
import com.selridex.app.model.selvodor.RalriLinRequest
import com.selridex.app.model.selvodor.RalriLinRequestPico
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.UnsupportedLocationError
import io.reactivex.Single
import logging.Logger
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import javax.inject.Inject

/**
 * Calls the backend for the after-sales requests. A reply with an error status is read from its
 * error body into the same type, so callers tell success from a graceful error by its status.
 */
class PostSalesRepositoryImpl @Inject constructor(
    private val api: BackendApi,
    private val schedulers: SchedulerProvider,
) : PostSalesRepository {

    /**
     * Holds only loadTrip's begin-refund subscription; clear disposes it and leaves the container
     * usable for the next load.
     */
    private val loads = CompositeDisposable()

    override fun getPostSalesOptions(userContext: String, request: RetrieveCancellationSummaryRequest): Single<MessageBackendData> =
        api.retrieveCancellationSummary(userContext, request).map { it.toBody(MessageBackendData::class.java) }

    override fun loadTrip(store: RefundStore, bookingReference: String, tripId: Int) {
        // Drops a refund start still running for an earlier trip, so its late reply never updates
        // a store.
        loads.clear()
        // Runs on the io scheduler and delivers on the ui scheduler. A successful status stores
        // result.data through fillRefundStore, while any other status or an error is only logged
        // and leaves beginRefundData as it was.
        loads.add(
            api.beginRefund(BeginRefundRequest(bookingReference = bookingReference, tripId = tripId, allTickets = true))
                .map { it.toBody(BeginRefundBackendData::class.java) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ result ->
                    if (result.isSuccessful) fillRefundStore(result.data, store)
                    else Logger.warn("Refund of trip %s/%s not started: status %s", bookingReference, tripId, result.statusCode)
                }, { error -> Logger.warn("Refund of trip %s/%s not started: %s", bookingReference, tripId, error.message) })
        )
        // The trip's tickets, as the wallet holds them, are what the selection step lists; they are
        // waited for, since the activity picks its first step from them.
        val trip = api.getWallet(null, null)
            .map { it.toBody(WalletResult::class.java).data?.attributes?.tickets.orEmpty() }
            .subscribeOn(schedulers.io())
            .doOnError { Logger.warn("Tickets of trip %s/%s not loaded: %s", bookingReference, tripId, it.message) }
            .onErrorReturnItem(emptyList())
            .blockingGet()
            .filter { it.bookingReference.equals(bookingReference, true) && it.tripId == tripId }
        // Replaces the store's ticket list with the trip's tickets in wallet order, and every
        // matching ticket must carry an id. A season ticket keeps validFrom as its startDate, and
        // validUntil prefers validToRtn over validToOut. A failed wallet call has already become
        // an empty list, so the store then gets no tickets.
        store.tickets = trip.mapTo(ArrayList()) {
            RefundTicket(it.id!!, it.originName, it.destinationName, it.departureDateTime, it.ageGroup, it.fareName, it.journeyType,
                tripId = it.tripId, portion = it.ticketPortion, startDate = if (it.isSeason) it.validFrom else null,
                validUntil = it.validToRtn ?: it.validToOut)
        }
        // True as soon as one ticket is a return portion, and false when no tickets match.
        store.returnJourney = trip.any { it.ticketPortion == Ticket.TicketPortion.RTN }
    }

    override fun fillRefundStore(refundData: BeginRefundData?, store: RefundStore) {
        store.beginRefundData = refundData
    }

    /**
     * Unlike loadTrip, this returns the Single as it is, so callers subscribe and choose threads
     * themselves.
     */
    override fun beginRefund(request: BeginRefundRequest): Single<BeginRefundBackendData> =
        api.beginRefund(request).map { it.toBody(BeginRefundBackendData::class.java) }

    override fun confirmRefund(request: ConfirmWorldLineRefundRequest): Single<ItemBackendData> =
        api.confirmRefund(request).map { it.toBody(ItemBackendData::class.java) }

    override fun confirmRefundById(request: ConfirmAwcRefundRequest): Single<ItemBackendData> =
        api.confirmRefundRequest(request).map { it.toBody(ItemBackendData::class.java) }

    override fun cancelRefund(request: CancelRefundRequest): Single<ObjectBackendData> =
        api.cancelRefund(request).map { it.toBody(ObjectBackendData::class.java) }

    /**
     * A request of any other subtype becomes a failed Single with IllegalArgumentException, and
     * the toBody map then never runs.
     */
    override fun postRalriLin(request: RalriLinRequest): Single<SelvoDorResult> = when (request) {
        is RalriLinRequestWL -> api.searchRalriLinWL(request)
        is RalriLinRequestPico -> api.searchRalriLinPico(request)
        else -> Single.error(IllegalArgumentException("No change-of-journey search for ${request::class.java.name}"))
    }.map { it.toBody(SelvoDorResult::class.java) }

    override fun submitTicketRequest(request: TicketRequest): Single<TicketAndReservationResult> =
        api.upgradeJourneyTicket(request).map { it.toBody(TicketAndReservationResult::class.java) }

    override fun reset() {
        // Uses clear rather than dispose, so loadTrip still works after a reset.
        loads.clear()
    }

    /** The body of a 2xx reply, else the error body read as [type]; a 403 means an unsupported location. */
    private fun <T : BaseResponse> Response<T>.toBody(type: Class<T>): T =
        if (isSuccessful) {
            // Copying the HTTP code into statusCode lets callers read the status from the reply
            // itself, for example 200 on success.
            body()!!.apply { statusCode = code() }
        } else {
            // This is thrown inside map, so the Single fails with UnsupportedLocationError instead
            // of emitting a body.
            if (code() == 403) throw UnsupportedLocationError()
            // A missing or empty error body becomes "{}", so a 500 reply with no body still yields
            // an instance with default fields and statusCode 500.
            val errorBody = errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}"
            Gson().fromJson(errorBody, type).apply { statusCode = code() }
        }
}
