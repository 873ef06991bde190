/*
 * Lets the user edit the settings of a ticket search (ticket type, dates and times, passenger
 * counts, garvoria, promo code and filters) on a Compose screen driven by the view model's reducer
 * state flow. Input arrives as arguments built by newInstance, which onCreate reads and sends to
 * the view model as an Init intent. After that, each screen action becomes an intent, and the two
 * private getters read the latest state snapshot whenever a handler needs it. The date and time
 * pickers check a selection before dispatching it. A rejected selection shows an error dialog that
 * can reopen the picker. On back press the edited settings, plus whether find tickets was pressed,
 * go back to the caller as a fragment result.
 */
package app.booking.garvoria

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.dialog.showAlertDialog
import app.calendar.CalendarUtils2
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.tabs.plan.wordline.terms.TermsConditionList
import app.presenter.TimePickerDialogFragment
import app.ticketing.composeInFragment
import dashboard.SelvoDorView
import app.config2.FlavourProvider
import journey.wordline.ParentControllerAccessor
import app.date.DateUtils
import app.util2.ViewModelFactory
import datepicker.DatePickerDialog2
import app.stationsearch.TicketSearchStations
import java.util.Calendar
import javax.inject.Inject

class ZaltaVelFragment : BaseFragment(), BackPressHandler {

    /**
     * The view model is created lazily on first access through a factory that takes its instance
     * from the app component. The viewModels delegate scopes it to this fragment.
     */
    private val viewModel: ZaltaVelViewModel by viewModels {
        ViewModelFactory {
            App.instance.appComponent.zaltaVelViewModel()
        }
    }

    /**
     * The injected fields are filled by injectDependencies. Reading any of them before that runs
     * throws UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject
    lateinit var seasonDateUtils: SeasonDateLimits

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var parentController: SelvoDorView

    /**
     * Both getters read the state flow's current value on every access, so callbacks that run
     * later see the newest state rather than a copy captured when they were created.
     */
    private val journeySettings get() = viewModel.reducer.getStateFlow().value.journeySettings
    private val stations get() = viewModel.reducer.getStateFlow().value.stations

    override fun injectDependencies() {
        // Builds a subcomponent from the app component with this fragment passed in through
        // ParentControllerAccessor, then injects the fields above.
        App.instance.appComponent.plus(ParentControllerAccessor(this)).inject(this)
    }

    private fun registerAddGarvoriaResultListener() {
        // Results that are missing or not a Garvoria are ignored.
        setFragmentResultListener("add_garvoria_result") { _, bundle ->
            (bundle.getParcelable<Parcelable>("add_garvoria_output_garvoria") as? Garvoria)?.let { garvoria ->
                viewModel.onIntent(SeasonGarvoriaAction.AddGarvoria(garvoria))
            }
        }
    }

    /**
     * Picks the picker title for the ticket type. SEASON and FLEXI share the start-date label.
     * Because the when is used as an expression, it must cover every TicketType2 case.
     */
    private fun getJourneyDateLabel(type: TicketType2): String {
        return when (type) {
            TicketType2.SINGLE -> requireContext().getString(R.string.outward_journey)

            TicketType2.SEASON,
            TicketType2.FLEXI,
            -> requireContext().getString(R.string.tickets_journey_start_date)

            TicketType2.RETURN -> requireContext().getString(R.string.return_journey)
        }
    }

    /**
     * Only onSearchStations sets this to true, and nothing in this class resets it. The back-press
     * result carries whatever value it holds at that moment.
     */
    private var findTicketsPressed = false

    override fun onBackPressed(): Boolean {
        // The result is published only when the journey and garvoria count are both valid.
        // Otherwise the caller receives nothing and keeps its previous settings. Returning false
        // leaves normal back handling to the host.
        if (journeySettings.isJourneyValid() && journeySettings.isGarvoriaCountValid()) {
            setFragmentResult(
                "edit_journey_result",
                bundleOf(
                    "edit_journey_output_state" to journeySettings,
                    "edit_journey_output_find_tickets" to findTicketsPressed,
                ),
            )
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance. A missing argument falls back to a default
        // state, empty stations or false, so the fragment can still start without them.
        val journeySettings = arguments?.getParcelable<JourneySettingsState>("edit_journey_input_state") ?: JourneySettingsState()
        val stations = arguments?.getParcelable<TicketSearchStations>("edit_journey_input_from_station") ?: TicketSearchStations()
        val promoRequired = arguments?.getBoolean("edit_journey_input_promo_required") ?: false

        // The listener is registered in onCreate so that garvoria results delivered while the view
        // is recreated are still received.
        registerAddGarvoriaResultListener()
        viewModel.onIntent(
            SeasonGarvoriaAction.Init(
                journeySettings = journeySettings,
                stations = stations,
                editPromoCode = promoRequired,
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeInFragment {
            // collectAsState recomposes the screen each time the reducer's state flow emits a new
            // value.
            val state by viewModel.reducer.getStateFlow().collectAsState()
            ZaltaVelScreen(
                state = state,
                actions = ZaltaVelScreenActions(
                    onDoneClicked = { showPassengerCountDialog() },
                    onSearchStations = {
                        if (journeySettings.isGarvoriaCountValid()) {
                            // Outbound fares are shown only for a valid garvoria count.
                            // findTicketsPressed is still set and the count dialog still runs when
                            // the count is invalid, and in that case the dialog shows the error.
                            parentController.showOutboundFares(journeySettings, stations, true)
                        }
                        findTicketsPressed = true
                        showPassengerCountDialog()
                    },
                    onTicketTypeChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangeJourneyType(it)) },
                    onOpenReturnSwitchClicked = { viewModel.onIntent(SeasonGarvoriaAction.ChangeOpenReturnSwitch(it)) },
                    onChangeOutwardDateClicked = { showOutwardTimePickerDialog() },
                    onChangeSeasonStartDateClicked = { showStartDatePicker() },
                    onChangeReturnDateClicked = { showReturnTimePickerDialog() },
                    onAdultsCountChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangeAdultsCount(it)) },
                    onChildrenCountChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangeChildrenCount(it)) },
                    onSeasonPassengerTypeChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangeSeasonPassengersType(it)) },
                    onAddGarvoriaClicked = { parentController.updatePassengerCount(journeySettings.adultsCount, journeySettings.childrenCount) },
                    onRemoveGarvoriaClicked = { viewModel.onIntent(SeasonGarvoriaAction.RemoveGarvoria(it)) },
                    onSeasonFrom16To17GarvoriaSwitchChanged = { viewModel.onIntent(SeasonGarvoriaAction.SelectSeasonFrom16To17Garvoria(it)) },
                    onSeasonJcpGarvoriaSwitchChanged = { viewModel.onIntent(SeasonGarvoriaAction.SelectSeasonJcpGarvoria(it)) },
                    onChangeExpiryDateClicked = { showGarvoriaExpiryPicker() },
                    onRemovePromoCode = { viewModel.onIntent(SeasonGarvoriaAction.ClearSelection) },
                    onPromoCodeChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangePromoCode(it)) },
                    onPromoPinChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangePromoPin(it)) },
                    onPromoCodeFocusChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangePromoCodeEditing(it)) },
                    onPromoPinFocusChanged = { viewModel.onIntent(SeasonGarvoriaAction.ChangePromoPinEditing(it)) },
                    onAddPromoCode = { viewModel.onIntent(SeasonGarvoriaAction.Confirm) },
                    onTocOnlyFilterSwitchClicked = { viewModel.onIntent(SeasonGarvoriaAction.ChangeTocOnlyFilterSwitch(it)) },
                    onTermsClick = {
                        val i = Intent(context, TermsConditionList::class.java)
                        i.putExtra("istextVisible", true)
                        startActivity(i)
                    },
                    showOutLinedPromoCode = { viewModel.onIntent(SeasonGarvoriaAction.ShowOutlinedPromoSection(it)) },
                ),
                flavourProvider = flavourProvider,
            )
        }
    }

    private fun showOutwardTimePickerDialog() {
        // The upper limit is six months after the current moment. Calendar.add clamps the day of
        // the month, so picking on 31 Aug gives a limit of 28 Feb, or 29 Feb in a leap year.
        val maxDate = Calendar.getInstance().apply {
            time = Calendar.getInstance().time
            add(Calendar.MONTH, 6)
        }

        // The picker opens on the current outward or season date. isOutwardDepartAfter is passed
        // through as the picker's arriveBy flag.
        showJourneyTimePicker(
            title = getJourneyDateLabel(journeySettings.journeyType),
            filterCalendar = journeySettings.outwardOrSeasonDate,
            maxDate = maxDate,
            isArrive = journeySettings.isOutwardDepartAfter,
        )
    }

    private fun showStartDatePicker() {
        // The latest start date comes from seasonDateUtils and depends on whether the ticket type
        // is flexi. The chosen date is dispatched together with the current isOutwardDepartAfter,
        // because a date picker offers no arrive option.
        val maxDate = seasonDateUtils.getMaxStartDate(journeySettings.journeyType.isFlexi())
        showDatePicker(
            getJourneyDateLabel(journeySettings.journeyType),
            journeySettings.outwardOrSeasonDate,
            maxDate,
            { viewModel.onIntent(SeasonGarvoriaAction.PickOutwardOrSeasonDate(it, journeySettings.isOutwardDepartAfter)) },
        )
    }

    private fun showReturnTimePickerDialog() {
        val maxDate = Calendar.getInstance().apply {
            time = Calendar.getInstance().time
            add(Calendar.MONTH, 6)
        }

        // With no return date set yet, the picker opens on the outward or season date instead.
        showJourneyTimePicker(
            title = getJourneyDateLabel(journeySettings.journeyType),
            filterCalendar = journeySettings.returnDate ?: journeySettings.outwardOrSeasonDate,
            isReturn = true,
            maxDate = maxDate,
            isArrive = journeySettings.isReturnDepartAfter,
        )
    }

    /**
     * By default isReturn is false, which sends the selection through the past-time check, and
     * maxDate is null.
     */
    private fun showJourneyTimePicker(
        title: String,
        filterCalendar: Calendar,
        isReturn: Boolean = false,
        maxDate: Calendar? = null,
        isArrive: Boolean = false,
    ) {
        // If the fragment has no activity, nothing is shown and the call returns silently.
        activity?.let { activity ->
            TimePickerDialogFragment.Builder(activity.supportFragmentManager)
                .setTitle(title)
                .setFilterCalendar(filterCalendar)
                .setMinDate(CalendarUtils2.getNowAtInterval())
                .setMaxDate(maxDate)
                .setHeaderMode(
                    headerMode = "leave_at_arrive_by",
                    arriveBy = isArrive,
                )
                .setCalledFrom("tickets_rail")
                .setListener { selectedDateTime, isArriveSelected ->
                    // A return time is checked against the outward date, an outward time against now
                    if (isReturn) {
                        checkReturnNotBeforeOutward(selectedDateTime, isArriveSelected) { dateTime, arrive ->
                            viewModel.onIntent(SeasonGarvoriaAction.PickReturnDate(dateTime, arrive))
                        }
                    } else {
                        checkNotInPast(selectedDateTime, isArriveSelected) { dateTime, arrive ->
                            viewModel.onIntent(SeasonGarvoriaAction.PickOutwardOrSeasonDate(dateTime, arrive))
                        }
                    }
                }
                .show()
        }
    }

    private fun showDatePicker(title: String, filterCalendar: Calendar, maxDate: Calendar, nextValidDate: (Calendar) -> Unit) {
        // Arguments in order: the callback that receives the picked date, the activity's fragment
        // manager (null when detached), the style, the title, the preselected date, the minimum
        // date (now at interval) and the maximum date.
        val pickerSeason = DatePickerDialog2(
            nextValidDate,
            activity?.supportFragmentManager,
            R.style.MaterialDatePicker,
            title,
            filterCalendar,
            CalendarUtils2.getNowAtInterval(),
            maxDate,
        )

        pickerSeason.show()
    }

    private fun checkReturnNotBeforeOutward(selectedDateTime: Calendar, isArrive: Boolean, onValid: (Calendar, Boolean) -> Unit) {
        val outward = journeySettings.outwardOrSeasonDate
        // The selection is rejected if either helper reports it as before the outward date.
        // onValid runs only when both report that it is not before.
        val isBeforeOutward = DateUtils.isBefore(selectedDateTime, outward) || CalendarUtils2.isBeforeDay(selectedDateTime, outward)

        if (!isBeforeOutward) {
            onValid(selectedDateTime, isArrive)
        } else {
            // Nothing is dispatched on rejection, so the stored return date stays as it was. The
            // dialog's Change button reopens the return picker so the user can choose again.
            showErrorDialog(
                title = R.string.time_picker_error_return_date_before_outward_title,
                message = R.string.time_picker_error_return_date_before_outward_message,
                buttonText = R.string.change,
                onButtonClick = ::showReturnTimePickerDialog,
            )
        }
    }

    private fun checkNotInPast(selectedDateTime: Calendar, isArrive: Boolean, onValid: (Calendar, Boolean) -> Unit) {
        // Only the outward or season selection made with the time picker goes through this check.
        // Its Change button reopens the outward picker.
        if (CalendarUtils2.isInPast(selectedDateTime)) {
            showErrorDialog(
                title = R.string.time_picker_error_date_in_the_past_title,
                message = R.string.time_picker_error_date_in_the_past_message,
                buttonText = R.string.change,
                onButtonClick = ::showOutwardTimePickerDialog,
            )
        } else {
            onValid(selectedDateTime, isArrive)
        }
    }

    private fun showGarvoriaExpiryPicker() {
        // The furthest expiry date is the number of days held in the expiry_max_days_16_17 integer
        // resource. The picker opens on the existing garvoria expiry, or on now at interval when
        // none is set.
        val maxDate = seasonDateUtils.getDateInDays(resources.getInteger(R.integer.expiry_max_days_16_17))
        val title = requireContext().getString(R.string.calendar_picker_garvoria_expiry_title)

        showDatePicker(
            title,
            journeySettings.seasonSaverGarvoriaFrom16To17?.expiryDate ?: CalendarUtils2.getNowAtInterval(),
            maxDate,
            { viewModel.onIntent(SeasonGarvoriaAction.PickGarvoriaExpiryDate(it)) },
        )
    }

    private fun showErrorDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes buttonText: Int,
        onButtonClick: () -> Unit = {},
    ): AlertDialog {
        // The positive button runs onButtonClick. The default is an empty lambda, so the passenger
        // count error runs no extra action from its button.
        val dialog = requireContext().showAlertDialog(
            titleId = title,
            messageId = message,
            neutralText = "",
            positiveId = buttonText,
            positiveAction = onButtonClick,
        )
        // Tapping outside dismisses the dialog without running onButtonClick.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun showPassengerCountDialog() {
        // Both promo fields leave edit mode before the count check, whichever branch follows.
        viewModel.onIntent(SeasonGarvoriaAction.ChangePromoCodeEditing(false))
        viewModel.onIntent(SeasonGarvoriaAction.ChangePromoPinEditing(false))

        // A valid count only asks the parent controller to hide its loading state. An invalid
        // count shows the maximum-garvoria error and leaves the state unchanged.
        if (journeySettings.isGarvoriaCountValid()) {
            parentController.hideLoading()
        } else {
            showErrorDialog(
                title = R.string.passenger_count_max_garvoria_error_title,
                message = R.string.passenger_count_max_garvoria_error,
                buttonText = R.string.change,
            )
        }
    }

    override fun onDestroy() {
        // Tracking is switched back on only when the fragment itself is destroyed, not when its
        // view is. A view recreated in the meantime switches it off again in onViewCreated. Hosts
        // that are not BaseBottomBarHostActivity are left untouched.
        super.onDestroy()
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking on the host activity is switched off once the view exists and stays off until
        // onDestroy.
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(false)
    }

    companion object {
        var seasonKey = "isSeasonOrisFlexi"

        /**
         * Writes the three arguments under the keys that onCreate reads. The settings and stations
         * are read back with getParcelable, so they must be Parcelable.
         */
        fun newInstance(journeySettingsState: JourneySettingsState, stations: TicketSearchStations, promoRequired: Boolean): ZaltaVelFragment {
            return ZaltaVelFragment().apply {
                arguments = bundleOf(
                    "edit_journey_input_state" to journeySettingsState,
                    "edit_journey_input_from_station" to stations,
                    "edit_journey_input_promo_required" to promoRequired,
                )
            }
        }
    }
}
