/*
 * Begins a refund for subclasses: a subclass calls buildRefundRequest, then sendEffect, and
 * implements the success, failure and analytics hooks. store must be set before either call.
 * setView(null) disposes any request in flight, so a reply after detach reaches no hook.
 */
package refundbase

import analytics.Analytics2
import app.config2.ResourceProvider
import app.net.backend.BeginRefundBackendData
import app.net.backend.BeginRefundRequest
import app.refunds.RefundStore
import app.rx.SchedulerProvider
import app.styles.BaseFragmentView
import app.styles.BaseView
import app.util2.DateUtils2
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.net.models.FGErrorCode
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import postsales.PostSalesRepository

/**
 * A step of the refund flow that begins the refund on the backend: it builds the request from the
 * flow's store (set by RefundStoreInjector), sends it, and hands the begun refund to
 * [proceedWithRefund] or the backend's error to [showRefundFailure].
 */
abstract class BaseRefundViewModel<V : BaseView>(
    protected val resources: ResourceProvider,
    private val postSalesRepository: PostSalesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val refundAnalytics: Analytics2
) : BaseFragmentView<V> {

    /**
     * Set from outside by RefundStoreInjector; refundStore() throws
     * UninitializedPropertyAccessException if it was never set.
     */
    lateinit var store: RefundStore

    private var view: V? = null

    private val disposables = CompositeDisposable()

    override fun setView(view: V?) {
        this.view = view
        // Only a null view clears; setting a new view keeps earlier requests running. clear,
        // unlike dispose, leaves the composite usable for later requests.
        if (view == null) disposables.clear()
    }

    fun currentView(): V? = view

    fun refundStore(): RefundStore = store

    /**
     * The defaults describe the generic failure: no title, message or reference, and not
     * cancelable.
     */
    abstract fun showRefundFailure(title: String? = null, message: String? = null, reference: String? = null, cancelable: Boolean = false)

    abstract fun proceedWithRefund(beginRefundData: BeginRefundData)

    abstract fun trackScreenView()

    /** The selected tickets of the trip in the store; a season ticket also sends its last used date. */
    protected fun buildRefundRequest(lastUsedDate: Calendar? = null): BeginRefundRequest {
        val store = refundStore()
        // Ids of the tickets the user ticked, in store order.
        val selected = store.tickets.filter { it.isSelected }.map { it.ticketId }
        // Tickets A, B and C with A and C selected give ticketList [A, C] and allTickets false;
        // with none selected, ticketList is null and allTickets true. tripId comes from the first
        // ticket whether or not it is selected, and is null with no tickets. The date is formatted
        // only when one is given.
        return BeginRefundRequest(
            ticketId = store.ticketId,
            bookingReference = store.bookingReference,
            tripId = store.tickets.firstOrNull()?.tripId,
            ticketList = selected.takeIf { it.isNotEmpty() },
            ticketLastUsedDate = lastUsedDate?.let { DateUtils2.isoDateTime.format(it.time) },
            allTickets = selected.isEmpty()
        )
    }

    /** Begins the refund; the begun refund is kept in the store before the step proceeds. */
    protected fun sendEffect(request: BeginRefundRequest) {
        // Called on the io scheduler and handled on the ui scheduler. A thrown error, as opposed
        // to a backend error reply, shows the default failure and is not tracked.
        disposables.add(
            postSalesRepository.beginRefund(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    val data = result.data
                    if (result.isSuccessful && data != null) {
                        // The store is filled before proceedWithRefund, so the next step can read
                        // the begun refund from it.
                        postSalesRepository.fillRefundStore(data, refundStore())
                        proceedWithRefund(data)
                    } else {
                        // A failed reply, or a successful one with no data, goes here.
                        handleError(result)
                    }
                }, { showRefundFailure(null, null, null, false) })
        )
    }

    /** The first user-friendly error, else a post-sale error's text, else the default failure. */
    open fun handleError(result: BeginRefundBackendData) {
        // userFriendlyErrors may be null, hence the safe call; errors is read as non-null.
        val friendly = result.userFriendlyErrors?.firstOrNull()
        val postSale = result.errors.firstOrNull {
            it.errorCode == FGErrorCode.POST_SALE_NOT_POSSIBLE || it.errorCode == FGErrorCode.POST_SALE_REFUND_FAILED
        }
        // Tracked before the dialog with the same precedence: the friendly error's code and
        // detail, else the post-sale error's code and description, else nulls.
        refundAnalytics.trackRefundError(javaClass.simpleName,
            Analytics2.RefundDetails(friendly?.code ?: postSale?.errorCode?.toString(), friendly?.detail ?: postSale?.errorDesc))
        when {
            // A reply with both a friendly error and POST_SALE_REFUND_FAILED shows the friendly
            // title and detail, not cancelable. With only the post-sale error, its description
            // shows and the dialog is cancelable.
            friendly != null -> showRefundFailure(friendly.title, friendly.detail, friendly.code, false)
            postSale != null -> showRefundFailure(null, postSale.errorDesc, null, true)
            else -> showRefundFailure(null, null, null, false)
        }
    }
}
