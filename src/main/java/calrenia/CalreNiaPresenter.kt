/*
 * Keeps one slot per passenger in slots and the shown coach letter in selectedCoach, and caches
 * the loaded coaches in the view model's seatState so a reattach skips the network.
 * attachViewModel must be called before attachView, because attachView reads the lateinit
 * viewModel. Seat taps from the map page arrive at onSeatClicked, slot updates at
 * onSeatDataChanged, and onSubmit then confirmBooking reserve what the slots hold.
 */
package calrenia

import android.app.Activity
import api.BackendApi
import app.booking.model3.CoachDataRequest
import app.booking.model3.CoachInfo
import app.booking.model3.CoachList
import app.booking.model3.Seat
import app.booking.model3.SeatReservationRequest
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import app.seating.SeatListItem
import app.seating2.SeatSelectionViewModel
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.provider.model.FareClassType
import io.reactivex.disposables.CompositeDisposable
import kx.CoachState

/**
 * The seat picker: loads the seat map of the chosen leg, keeps one seat slot per passenger, lets
 * the user fill the slots from the map of the coach shown, and reserves the chosen seats (or the
 * first free ones when none was chosen).
 */
class CalreNiaPresenter(
    private val backendApi: BackendApi,
    private val schedulers: SchedulerProvider,
    private val resources: ResourceProvider,
    private val remoteConfig: RemoteConfigProvider
) {
    /**
     * Every view call goes through ?., so with a null view the callbacks do nothing.
     */
    private var view: CalreNiaView? = null
    private lateinit var viewModel: SeatSelectionViewModel
    /**
     * Holds the load and reserve calls. It is cleared after a successful reservation and when
     * leaving with no seats chosen.
     */
    private val disposables = CompositeDisposable()
    private val gson = Gson()
    /**
     * Letter of the coach whose seat map is shown. It stays null until showCoaches picks one.
     */
    private var selectedCoach: String? = null
    /**
     * One entry per passenger, in passenger order. It is filled once and kept across reattaches.
     */
    private val slots = mutableListOf<SeatListItem.SeatItem>()

    fun attachViewModel(viewModel: SeatSelectionViewModel) {
        this.viewModel = viewModel
    }

    fun attachView(view: CalreNiaView) {
        this.view = view
        // Filled only the first time, so a reattach keeps the seats already chosen.
        if (slots.isEmpty()) {
            // Makes at least one slot even when seatCount is 0 or negative. For example, seatCount
            // 3 gives seatIds 1, 2 and 3, and only slot 1 starts selected.
            repeat(viewModel.seatCount.coerceAtLeast(1)) { slots.add(SeatListItem.SeatItem(seatId = (it + 1).toString(), price = R.drawable.seat_res_icon, selected = it == 0)) }
        }
        // Coaches already held by the view model are reused instead of loaded again.
        if (viewModel.seatState.coaches.isEmpty()) loadCoaches() else showCoaches()
    }

    /**
     * A positive timetableJourneyId of the first leg reservation wins. Zero, a negative id or no
     * reservation falls back to seatState.serviceId.
     */
    private fun journeyId(): String? =
        viewModel.bookingSelection?.legReservation?.firstOrNull()?.timetableJourneyId?.takeIf { it > 0 }?.toString()
            ?: viewModel.seatState.serviceId

    private fun loadCoaches() {
        // Without any journey id no request is made and the load error shows at once.
        val journeyId = journeyId() ?: return showLoadError()
        view?.showLoadingOverlay(true)
        disposables.add(
            backendApi.getCalreNia(CoachDataRequest(journeyId, viewModel.bookingSelection?.legIndex ?: 0))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ response ->
                    view?.showLoadingOverlay(false)
                    val coaches = response.body()?.data
                    // A failed response, a missing body and an empty coach list all count as a
                    // load error, since showCoaches needs at least one coach.
                    if (response.isSuccessful && coaches != null && coaches.coaches.isNotEmpty()) {
                        // Stored before showCoaches, which reads the coaches back from the view
                        // model.
                        viewModel.seatState = coaches
                        showCoaches()
                        // Compared with true because the flag is nullable, and null counts as off.
                        if (remoteConfig.isCalreNiaCovid19MessagingEnabled == true) view?.showCovidSafetyDialog()
                    } else {
                        showLoadError()
                    }
                }, {
                    view?.showLoadingOverlay(false)
                    showLoadError()
                })
        )
    }

    private fun showLoadError() {
        view?.showErrorDialog(resources.getString(R.string.seat_picker_error_title),
            resources.getString(R.string.seat_picker_error_message), resources.getString(R.string.ok))
    }

    private fun showCoaches() {
        val coaches = viewModel.seatState.coaches
        // Keeps the current coach while it is still in the list. Otherwise it picks the first
        // coach of the fare's class that has seats, and failing that the first coach. Both callers
        // ensure the list is not empty, so first() has a coach to return.
        if (coaches.none { it.coachLetter == selectedCoach }) {
            selectedCoach = (coaches.firstOrNull { matchesClass(it) && !it.seats.isNullOrEmpty() } ?: coaches.first()).coachLetter
        }
        updateCoaches()
        view?.setSelectedCoach(selectedCoach)
        view?.setSeatDetails(slots)
    }

    private fun updateCoaches() {
        val coaches = viewModel.seatState.coaches
        // A coach with no letter shows as an empty string and one with no seats as 0. Only the
        // selected coach is flagged.
        view?.updateCoachState(coaches.map { CoachState(it.coachLetter.orEmpty(), it.seats?.size ?: 0, it.coachLetter == selectedCoach) })
        // The page is rebuilt from the slots each time, so seats held by any slot show as
        // selected.
        coaches.firstOrNull { it.coachLetter == selectedCoach }?.let { view?.loadSeatMap(seatMapPage(it)) }
    }

    /** A coach of first class for a first-class fare, of the other classes for the rest. */
    private fun matchesClass(coach: CoachInfo): Boolean {
        // With no fare class known, every coach matches.
        val fareClass = viewModel.fareClass ?: return true
        // Example: a FIRST_CLASS fare matches coachClass "First", which is uppercased to FIRST.
        // Any other fare matches every class not starting with FIRST, a null class included.
        return coach.coachClass.orEmpty().uppercase().startsWith("FIRST") == (fareClass == FareClassType.FIRST_CLASS)
    }

    /** The page of the coach's seats; a tap hands the seat back through the page's "Android" bridge. */
    private fun seatMapPage(coach: CoachInfo): String {
        val seats = coach.seats.orEmpty()
        val chosen = slots.mapNotNull { it.seatOption?.id }.toSet()
        val buttons = seats.indices.joinToString("") { i ->
            "<button class=\"seat${if (seats[i].id in chosen) " selected" else ""}\" onclick=\"pick($i)\">${seats[i].id}</button>"
        }
        // Escaping "</" stops a closing tag inside the seat data from ending the script element
        // early.
        val data = gson.toJson(seats).replace("</", "<\\/")
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head><body>" +
            "<h3>${coach.coachLetter.orEmpty()}</h3>$buttons<script>var seats=$data;" +
            "function pick(i){Android.onSeatClicked(JSON.stringify(seats[i]));}</script></body></html>"
    }

    fun onCoachSelected(coachState: CoachState) {
        // A coach id that is not in the loaded list is ignored.
        val coach = viewModel.seatState.coaches.firstOrNull { it.coachLetter == coachState.coachId } ?: return
        // A coach of the wrong class is not selected, and the dialog says why.
        if (!matchesClass(coach)) {
            view?.showUnavailableDialog(resources.getString(R.string.seat_picker_coach_unavailable_title),
                resources.getString(R.string.seat_picker_coach_unavailable_message))
            return
        }
        selectedCoach = coach.coachLetter
        updateCoaches()
    }

    fun onSeatClicked(seat: Seat) {
        // Assisted places are never put into a slot here, and only the dialog is shown.
        if (seat.type.equals(ASSISTED_PLACE, ignoreCase = true)) {
            view?.showAssistedPlaceDialog()
            return
        }
        // Seats are matched by id alone, whichever coach they belong to.
        if (slots.any { it.seatOption?.id == seat.id }) {
            // A second tap on a chosen seat gives it up; the other slots keep their seats in order.
            view?.setSelectedSeats(slots.mapNotNull { it.seatOption }.filter { it.id != seat.id })
            return
        }
        // With no coach matching selectedCoach the tap is dropped. Otherwise the view decides how
        // the seat goes into a slot.
        val coach = viewModel.seatState.coaches.firstOrNull { it.coachLetter == selectedCoach } ?: return
        view?.selectSeat(coach, seat)
    }

    fun onSeatDataChanged(seatData: SeatListItem.SeatItem) {
        // Replaces the slot that has the same seatId. An unknown seatId changes nothing, but the
        // seat map is still redrawn.
        slots.indexOfFirst { it.seatId == seatData.seatId }.takeIf { it >= 0 }?.let { slots[it] = seatData }
        updateCoaches()
    }

    fun onMessageSelected(message: String) {
        view?.showAlertDialog(null, message, null, resources.getString(R.string.ok))
    }

    fun onSubmit(direction: String, legIndex: Int, seatsData: List<SeatListItem.SeatItem>) {
        // Decided from the list passed in, not from slots. If any entry has a seat, the named
        // seats are confirmed; if none does, any free seat is.
        val seatSelected = seatsData.any { it.seatOption != null }
        // legIndex is 0-based, so index 0 shows as leg 1. Null full names are left out of the
        // list.
        val message = if (seatSelected) resources.getFormattedString(R.string.seat_picker_confirm_message,
            seatsData.mapNotNull { it.fullName }.joinToString(", "), legIndex + 1, direction)
        else resources.getString(R.string.seat_picker_confirm_any_seat_message)
        view?.showConfirmDialog(resources.getString(R.string.seat_picker_confirm_title), message,
            resources.getString(R.string.seat_picker_confirm_positive), resources.getString(R.string.cancel), seatSelected)
    }

    fun confirmBooking(seatSelected: Boolean) {
        val journeyId = journeyId() ?: return showLoadError()
        // With no chosen seat, null ids go out with slots.size as the count, leaving the choice to
        // the reservation call. Otherwise only slots holding a seat send an id.
        val seats = if (seatSelected) slots.mapNotNull { it.seatOption?.id } else null
        // Any fare class other than FIRST_CLASS, null included, is reserved as STANDARD.
        val fareClass = if (viewModel.fareClass == FareClassType.FIRST_CLASS) "FIRST" else "STANDARD"
        view?.showLoadingOverlay(true)
        disposables.add(
            backendApi.reserveSeats(SeatReservationRequest(journeyId, seats, slots.size, fareClass))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ response ->
                    view?.showLoadingOverlay(false)
                    // A success code with no reservations is handled as a failure, and the body's
                    // message is shown when there is one.
                    if (response.isSuccessful && !response.body()?.data?.reservations.isNullOrEmpty()) {
                        // Disposes the other pending calls before the screen closes.
                        disposables.clear()
                        view?.setResultAndClose(Activity.RESULT_OK)
                    } else {
                        view?.showErrorDialog(resources.getString(R.string.seat_picker_reserve_error_title),
                            response.body()?.message ?: resources.getString(R.string.seat_picker_reserve_error_message),
                            resources.getString(R.string.ok))
                    }
                }, {
                    view?.showLoadingOverlay(false)
                    view?.showErrorDialog(resources.getString(R.string.seat_picker_reserve_error_title),
                        resources.getString(R.string.seat_picker_reserve_error_message), resources.getString(R.string.ok))
                })
        )
    }

    /** Leaving with seats chosen asks first; with none the screen closes. */
    fun onBackPress() {
        // Decided from slots, not from the view's list.
        if (slots.any { it.seatOption != null }) {
            view?.showAlertDialog(resources.getString(R.string.seat_picker_discard_title),
                resources.getString(R.string.seat_picker_discard_message),
                resources.getString(R.string.seat_picker_discard_positive), resources.getString(R.string.cancel))
        } else {
            disposables.clear()
            view?.closeScreen()
        }
    }

    private companion object {
        /**
         * Compared ignoring case with the seat's type.
         */
        const val ASSISTED_PLACE = "ASSISTED"
    }
}
