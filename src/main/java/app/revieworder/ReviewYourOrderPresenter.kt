/*
 * Holds the ticket, fare and flow state for the review-order screen, turns seat actions into view
 * calls with analytics, and submits the booking. showState fills the fields, so it must run before
 * createBooking or the seat handlers; otherwise the request carries empty strings and the seat
 * handlers show nothing. createBooking runs the request off the main thread and sends the result
 * or the error back to the view on the main thread. Attaching a view also records purchase
 * analytics.
 */
package app.revieworder

import android.content.Context
import tracking.EventTracker
import app.rail.net.FirstGroupApi2
import app.booking.model2.CreateBookingRequest
import com.selridex.net.models.failuresToException
import app.review.analytics.AnalyticsTracker
import app.rx.SchedulerProvider
import app.styles.BasePresenter
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import payment.PaymentActions

class ReviewYourOrderPresenter(private val networkManager: FirstGroupApi2,
                               private val schedulers: SchedulerProvider,
                               private val analytics: AnalyticsTracker,
                               private val paymentRepository: @JvmSuppressWildcards PaymentActions,
                               private val preferencesManager: PreferencesManager,
                               private val context: Context?) : BasePresenter<ReviewOrderView>(), ReviewOrderPresenter {

    private var outboundTicket: TicketService? = null
    private var inboundTicket: TicketService? = null
    private var ticketAndReservationData: TicketAndReservationData? = null
    private var ralriLinFlow: Boolean = false
    private var upgradeFlow: Boolean = false
    private var journeyType: String? = null

    private var outboundFare: Fare? = null
    private var inboundFare: Fare? = null

    private var changeOutwardJourneySelected: Boolean = false
    private var changeReturnJourneySelected: Boolean = false
    private var returnOfReturnOfTwoSingles: Boolean = false

    override fun onAddSeat(totalPrice: Int) {
        analytics.trackAddSeat()
        // The count passed to the view is always 1, and nothing is shown until showState has set a
        // journey type.
        journeyType?.let { view?.showRemove(1, it, totalPrice) }
    }

    /**
     * Always true, whatever the state that showState has stored.
     */
    override fun isReserving(): Boolean {
        return true
    }

    override fun createBooking(optionalPriceIds: List<String>, seatPreferences: List<String>?) {
        // The conversation token comes from the outbound ticket only, and any ticket or fare that
        // is still null becomes an empty string.
        val request = CreateBookingRequest(outboundTicket?.conversationToken.orEmpty(), inboundTicket?.id.orEmpty(), outboundTicket?.id.orEmpty(),
            optionalPriceIds, seatPreferences.orEmpty(), outboundFare?.id.orEmpty(), inboundFare?.id.orEmpty())
        // The subscription is kept in disposables so it can be disposed together with the
        // presenter's other work.
        disposables.add(networkManager.createBooking(request).failuresToException().subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
            .subscribe({ view?.showBooking(it.data) }, { view?.showBookingError(it) }))
    }

    override fun onRemoveSeat(totalPrice: Int) {
        analytics.trackRemoveSeat()

        // Runs only when both the outbound ticket and the journey type are set
        EventTracker.safeLet(1, outboundTicket, journeyType) { count, ticket, type -> view?.showAddTicket(count, ticket, type, totalPrice) }
    }

    override fun onSelectSeat(totalPrice: Int) {
        analytics.trackSelectSeat()
        journeyType?.let { view?.showReserve(1, it, totalPrice) }
    }

    override fun trackPurchaseComplete() {
        analytics.trackPurchaseComplete()
        // The context may be null here, because the constructor accepts a nullable one.
        analytics.sendPurchaseEvents(context)
    }

    override fun attachView(view: ReviewOrderView) {
        super<BasePresenter>.attachView(view)

        val (status, paymentPayload, paymentResult) = paymentRepository.getPaymentResult()

        // Purchase-complete tracking fires on every attach, so attaching again records it again.
        trackPurchaseComplete()
    }

    /**
     * A null state leaves every field unchanged. Tickets and reservation data are replaced only by
     * non-null values, but the journey type and fares are always overwritten. For example, a state
     * with a null outboundTicket and a null outboundFare keeps the old ticket and clears the fare.
     */
    override fun showState(state: ReviewYourOrderState?) {
        state?.let {
            ralriLinFlow = it.isRalriLinFlow
            upgradeFlow = it.isUpgradeFlow
            it.outboundTicket?.let { ticket -> outboundTicket = ticket }
            it.inboundTicket?.let { ticket -> inboundTicket = ticket }

            it.ticketAndReservationData?.let {
                ticketAndReservationData = it
            }
            journeyType = it.journeyType
            outboundFare = state.outboundFare
            inboundFare = state.inboundFare

            changeOutwardJourneySelected = it.isChangeOutwardJourneySelected
            changeReturnJourneySelected = it.isChangeReturnJourneySelected
            returnOfReturnOfTwoSingles = it.isReturnOfReturnOfTwoSingles
        }
    }

    override fun onHidden() {
        super.onHidden()
        // Runs after the base class has handled onHidden.
        view?.showToolbar(false)
    }

 }
