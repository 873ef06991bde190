/*
 * Acts as the ticket-list view of the carriage availability screen, so the screen's host can drive
 * it. showTitle or showMessage set the train and its date; renderPage turns start and click events
 * into a backend load, and a pause into a cancel. Each load picks the capacity call by whether an
 * operator code is known and runs it on the io scheduler. The answer comes back on the UI
 * scheduler, and the load then dispatches to the shared state holder either the carriage details
 * keyed by the train id or an error action.
 */
package app.braleria

import api.BackendApi
import app.journey.loading.FullTerms
import app.journey.loading.StateHolder
import app.journey.loading.TicketListHost
import app.journey.loading.TicketListState
import app.journey.loading.TicketListView
import app.rx.SchedulerProvider
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads the carriage loading of one train for the carriage availability screen and hands it to the
 * shared [StateHolder]; the screen draws whatever the holder holds.
 */
class CarriageAvailabilityPresenter(
    private val api: BackendApi,
    private val schedulers: SchedulerProvider,
    private val reducer: StateHolder
) : TicketListView {

    private var host: TicketListHost? = null
    private var trainId: String? = null
    private var serviceDate: Date? = null
    private var tocCode: String? = null
    private var disposable: Disposable? = null

    override fun setView(view: TicketListHost?) {
        host = view
    }

    /** The train whose carriages are shown. */
    override fun showTitle(t: String) {
        trainId = t
    }

    /** The service to load: the train, its run date and, when known, its operator. */
    override fun showMessage(m: String, until: Date, text: String?) {
        trainId = m
        serviceDate = until
        tocCode = text
    }

    override fun renderPage(state: TicketListState) {
        when (state) {
            TicketListState.StartEvent -> load()
            TicketListState.ClickEvent -> {
                // The toggle is dispatched first, and then the capacity is fetched again.
                reducer.dispatch(FullTerms.ToggleTicket)
                load()
            }
            TicketListState.PauseEvent -> {
                disposable?.dispose()
                disposable = null
            }
        }
    }

    private fun load() {
        // Nothing loads until both the train and the date are set; only showMessage sets the date,
        // so a start event before it does nothing.
        val uid = trainId ?: return
        val date = serviceDate ?: return
        // Locale.UK keeps the year-month-day digits fixed whatever the device's locale is.
        val runDate = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date)
        val request = tocCode?.let { api.getServiceCapacity(runDate, uid, it) }
            ?: api.getServiceCapacityByDate(runDate, uid)
        // A new load cancels any earlier request, so an older answer never overwrites a newer one.
        disposable?.dispose()
        disposable = request.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ response ->
                val capacity = response.body()?.data
                if (response.isSuccessful && capacity != null) {
                    // The map holds just this one train, keyed by its id.
                    reducer.dispatch(FullTerms.CarriageDetails(uid, hashMapOf(uid to capacity)))
                } else {
                    reducer.dispatch(FullTerms.Serializer)
                }
            }, { reducer.dispatch(FullTerms.Serializer) })
    }
}
