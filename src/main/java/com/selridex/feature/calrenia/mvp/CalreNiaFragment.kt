/*
 * Runs a seat-picking screen that shows a seat map page in a WebView, alongside a coach picker and
 * a seat list. onCreateView inflates the binding. onViewCreated then moves any pending selection
 * from ReviewYourOrderFragment.CalreNiaHolder into the activity-scoped SeatSelectionViewModel,
 * wires the views, and attaches the view model and then the view to the presenter. User events
 * from the page bridge, the coach picker, the seat list and the back key go to the presenter. The
 * presenter drives the screen back through the CalreNiaView methods, which fill views, open
 * dialogs or pop the back stack. onDestroyView unregisters the page bridge and drops the binding.
 */
package com.selridex.feature.calrenia.mvp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import jx.CoachPickerAdapter
import kx.CoachState
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import databinding.SeatPickerBinding
import di.CalreNiaModule
import app.dialog.DialogFactory
import javax.inject.Inject
import app.seating.SeatListItem
import seatmap.SeatMapBridge
import app.booking.model3.CoachInfo
import app.booking.model3.Seat
import calrenia.CalreNiaPresenter
import calrenia.CalreNiaView
import seatselection.SeatPickerCallbacks
import app.seating2.SeatSelectionViewModel
import tracking.trackSeatSelection

/**
 * The fragment fills several roles at once: it is the presenter's view, the Callbacks target of
 * SeatMapBridge, the coach picker's listener, the seat list's SeatPickerCallbacks and a back-press
 * handler.
 */
class CalreNiaFragment : BaseFragment(), CalreNiaView, SeatMapBridge.Callbacks,
        CoachPickerAdapter.CoachPickerListener, SeatPickerCallbacks, BackPressHandler {

    companion object {
        fun newInstance() = CalreNiaFragment()
    }

    @Inject
    lateinit var presenter: CalreNiaPresenter

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: SeatPickerBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so any method that reads it must run after that point.
     */
    private lateinit var calreNiaViewModel: SeatSelectionViewModel

    override fun injectDependencies() {
        App.getInstance().appComponent
                .plus(CalreNiaModule(this))
                .inject(this)
    }

    /**
     * Always reports the back press as consumed, so what happens next is left to
     * presenter.onBackPress.
     */
    override fun onBackPressed(): Boolean {
        handleBackPress()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()

        // Scoped to the activity, so other fragments in the same activity get this same
        // SeatSelectionViewModel instance.
        calreNiaViewModel = ViewModelProvider(requireActivity()).get(SeatSelectionViewModel::class.java)
        // Hand the pending selection over to the view model, then clear it from the holder
        with(ReviewYourOrderFragment.CalreNiaHolder) {
            // A null holder value leaves the view model's current value in place. For example, a
            // null seatCount keeps whatever seatCount the view model already had.
            seatState?.let { calreNiaViewModel.seatState = it }
            bookingSelection?.let { calreNiaViewModel.bookingSelection = it }
            seatCount?.let { calreNiaViewModel.seatCount = it }
            fareClass?.let { calreNiaViewModel.fareClass = it }

            // Clearing the holder means a later onViewCreated, such as after the view is
            // recreated, cannot copy the same values in again.
            seatState = null
            bookingSelection = null
            seatCount = null
            fareClass = null
        }

        // These steps all read binding, so they depend on onCreateView having run first.
        setupSubmitButton()
        setupWebView()
        bindCoachPickerListener()

        // The view model is attached first, so it is already in place when attachView runs.
        presenter.attachViewModel(calreNiaViewModel)
        presenter.attachView(this)
    }

    private fun setupActionBar() {
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.seat_picker_layout_title)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun bindCoachPickerListener() {
        binding.coachPicker.setListener(this)
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // Passes the direction of the first leg reservation and the leg index, either of which
            // may be null. presenter.onSubmit is only reached inside the block given to
            // trackSeatSelection, and only when the seat view reports a selection.
            trackSeatSelection(
                    calreNiaViewModel.bookingSelection?.legReservation?.firstOrNull()?.direction,
                    calreNiaViewModel.bookingSelection?.legIndex
            ) { direction, legIndex ->
                if (binding.seatView.hasSeatsSelected()) {
                    presenter.onSubmit(direction, legIndex, binding.seatView.seatsData)
                }
            }
        }
    }

    /**
     * Turns on JavaScript and DOM storage for the seat map page and registers a SeatMapBridge,
     * built with this fragment as its Callbacks, under the name "Android".
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        with(binding.webView) {
            webViewClient = SeatMapWebViewClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
            }
            addJavascriptInterface(SeatMapBridge(this@CalreNiaFragment), "Android")
            // Consume move events so the seat map does not scroll
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.coach_picker_background))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = SeatPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before _binding is cleared, because the WebView can only be reached through the
        // binding.
        binding.webView.removeJavascriptInterface("Android")
        _binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Safe call because the menu may not contain this item.
        menu.findItem(R.id.my_account)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSeatClicked(seat: Seat) {
        presenter.onSeatClicked(seat)
        // Refreshed after every click so the submit button's enabled state follows the seat view's
        // current selection.
        updateSubmitButton()
    }

    override fun onSeatDataChanged(index: Int, seatData: SeatListItem.SeatItem) {
        // The index from the callback is not passed on; only the seat data goes to the presenter.
        presenter.onSeatDataChanged(seatData)
    }

    override fun selectSeat(selectedCoach: CoachInfo, seat: Seat) {
        binding.seatView.selectSeat(selectedCoach, seat)
    }

    override fun setSeatDetails(seatDetails: List<SeatListItem.SeatItem>) {
        // Messages chosen in the seat list are sent to presenter.onMessageSelected.
        binding.seatView.setSeatDetails(seatDetails, this@CalreNiaFragment) { message ->
            presenter.onMessageSelected(message)
        }
        updateSubmitButton()
    }

    override fun setSelectedSeats(seats: List<Seat>) = binding.seatView.setSelectedSeats(seats)

    override fun setSelectedCoach(selectedCoach: String?) {
        binding.coachPicker.scrollToCoach(selectedCoach)
    }

    override fun onCoachSelected(coachState: CoachState) {
        presenter.onCoachSelected(coachState)
    }

    override fun setResultAndClose(result: Int) {
        // The result is stored on the base view model before popping, so it is already set when
        // the previous screen returns.
        baseViewModel.result.value = result
        parentFragmentManager.popBackStack()
    }

    override fun updateCoachState(state: List<CoachState>) {
        binding.coachPicker.setState(state)
    }

    override fun showConfirmDialog(
            title: String?, message: String?,
            positiveKey: String?, negativeKey: String?, seatSelected: Boolean
    ) {
        // When the fragment has no context, no dialog is built and dialog becomes null. The
        // seatSelected flag is captured and reaches confirmBooking only through the positive
        // button.
        dialog = context?.let { DialogFactory.createBuilder(it) }
                ?.setTitle(title)
                ?.setMessage(message)
                ?.setPositiveButton(positiveKey) { dialogInterface, _ ->
                    presenter.confirmBooking(seatSelected)
                    dialogInterface.dismiss()
                }
                ?.setNegativeButton(negativeKey) { dialogInterface, _ -> dialogInterface.dismiss() }
                ?.setCancelable(false)
                ?.show()
    }

    override fun showErrorDialog(title: String?, message: String?, okKey: String?) {
        // The positive label comes from R.string.ok, and pressing it closes the screen.
        dialog = context?.let { DialogFactory.createBuilder(it) }
                ?.setTitle(title)
                ?.setMessage(message)
                ?.setPositiveButton(getString(R.string.ok)) { _, _ -> closeScreen() }
                ?.setCancelable(false)
                ?.show()
    }

    override fun showAlertDialog(
            title: String?, message: String?,
            positiveKey: String?, negativeKey: String?
    ) {
        dialog = context?.let { DialogFactory.createBuilder(it) }
                ?.setTitle(title)
                ?.setMessage(message)
                ?.apply {
                    // Each button is added only when its label is non-null. The positive button
                    // closes the screen; the negative one only dismisses the dialog.
                    if (positiveKey != null) {
                        setPositiveButton(positiveKey) { _, _ -> closeScreen() }
                    }
                    if (negativeKey != null) {
                        setNegativeButton(negativeKey) { dialogInterface, _ -> dialogInterface.dismiss() }
                    }
                }
                ?.setCancelable(false)
                ?.show()
    }

    override fun loadSeatMap(seatMapData: String) {
        // The asset folder is the base URL, so relative links in the HTML resolve against
        // assets/calrenia/.
        binding.webView.loadDataWithBaseURL(
                "file:///android_asset/calrenia/", seatMapData, "text/html", "UTF-8", null
        )
    }

    override fun showAssistedPlaceDialog() {
        // Uses requireContext, so it throws when called while detached, unlike the context?.let
        // dialogs above.
        dialog = DialogFactory.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
                .setTitle(R.string.seat_picker_assisted_place_title)
                .setMessage(R.string.seat_picker_assisted_place_message)
                .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setPositiveButton(R.string.seat_picker_assisted_place_complete_booking_title) { dialogInterface, _ ->
                    startBrowser(requireContext().getString(R.string.seat_picker_passenger_assist_url))
                    dialogInterface.dismiss()
                }
                .show()
    }

    override fun showCovidSafetyDialog() {
        dialog = DialogFactory.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
                .setTitle(R.string.seat_picker_covid_travel_safety)
                .setMessage(R.string.seat_picker_covid_travel_safety_message)
                .setCancelable(false)
                .setPositiveButton(R.string.seat_picker_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }

    override fun closeScreen() {
        parentFragmentManager.popBackStack()
    }

    override fun showLoadingOverlay(show: Boolean) {
        // GONE also removes the overlay from the layout instead of just hiding it.
        binding.progressOverlay.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun handleBackPress() {
        presenter.onBackPress()
    }

    private fun updateSubmitButton() {
        // Enabled exactly when the seat view reports at least one selected seat.
        binding.submitButton.setButtonEnabled(binding.seatView.hasSeatsSelected())
    }

    override fun showUnavailableDialog(title: String, message: String) {
        // The only button just dismisses the dialog, so the user stays on this screen with their
        // existing seats.
        dialog = DialogFactory.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.seat_picker_coach_unavailable_back_to_existing_seats) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }
}
