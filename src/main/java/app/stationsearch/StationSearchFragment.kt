/*
 * Hosts the station search screen in Compose and keeps no search state of its own. Each
 * recomposition reads the view model reducer's current state, and every user action is turned into
 * a `StationSearchIntent` and passed to `handleIntent`. Once the view exists, the fragment starts
 * collecting one-shot effects and then sends a single `Init` intent built from its arguments.
 * Those effects publish the chosen stations as a fragment result, hide the parent's loading
 * indicator, or show errors and dialogs.
 */
package app.stationsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.dialog.buildAlertDialog
import app.ticketing.NetworkHelper
import app.ticketing.composeInFragment
import app.ui.search.JourneyEnterMode
import app.ui.search.JourneyStationsWidgetActions
import app.ui.search.RouteStopType
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.main.controller.BaseBottomBarHostActivity
import dashboard.SelvoDorView
import di.AppModule
import javax.inject.Inject

class StationSearchFragment : BaseFragment() {

    companion object Factory {
        const val STATION_SEARCH_INPUT_MODE = "station_search_input_mode"
        const val STATION_SEARCH_INPUT_FOCUS = "station_search_input_focus"
        const val STATION_SEARCH_INPUT_STATIONS = "station_search_input_stations"
        const val STATION_SEARCH_VIA_AVOID_ENABLED = "station_search_via_avoid_enabled"
        const val STATION_SEARCH_RESULT = "station_search_result"
        const val OUTPUT_STATIONS = "output_stations"

        /**
         * The argument keys written here are the ones read back in `onViewCreated`, so both places
         * must change together. The mode, focus and stations values are read with `getParcelable`.
         */
        fun newInstance(
            inputMode: JourneyEnterMode,
            focusOn : RouteStopType,
            stations: TicketSearchStations,
            viaAvoidEnabled: Boolean
        ): StationSearchFragment = StationSearchFragment().apply {
            arguments = bundleOf(
                STATION_SEARCH_INPUT_MODE to inputMode,
                STATION_SEARCH_INPUT_FOCUS to focusOn,
                STATION_SEARCH_INPUT_STATIONS to stations,
                STATION_SEARCH_VIA_AVOID_ENABLED to viaAvoidEnabled
            )
        }
    }

    /**
     * Both fields are filled by `injectDependencies`; reading either one before injection throws
     * because they are `lateinit`.
     */
    @Inject lateinit var stationSearchViewModel: StationSearchViewModel

    @Inject lateinit var parentController: SelvoDorView

    /**
     * Builds an OK-style alert with an empty subtitle and a single positive button that runs
     * `onOk`. Tapping outside the dialog dismisses it without running `onOk`.
     */
    private fun buildDialog(
        titleBarId : Int,
        messageId : Int,
        button: Int,
        onOk : () -> Unit
    ) : AlertDialog = requireContext().buildAlertDialog(
        titleRes = titleBarId,
        messageText = messageId,
        subtitle = "",
        positiveButtonTextRes = button,
        positiveButtonAction = onOk
    ).apply {
        setCanceledOnTouchOutside(true)
    }

    override fun injectDependencies() {
        App.getInstance().appComponent
            .module(AppModule(this))
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeInFragment {
        // `collectAsState` subscribes to the reducer's state flow, so each new state recomposes
        // the screen with the latest value.
        val uiState = stationSearchViewModel.reducer.state.collectAsState().value

        // Via/avoid text edits are sent as `SearchTextChanged`, unlike the departure and arrival
        // edits, which have their own intents. The via/avoid button sends the mode intent before
        // the focus intent.
        val journeyStationsWidgetActions = JourneyStationsWidgetActions(
            onArrivalStationChanged = {
                stationSearchViewModel.handleIntent(StationSearchIntent.ArrivalChanged(it))
            },
            onDepartureStationChanged = {
                stationSearchViewModel.handleIntent(StationSearchIntent.DepartureChanged(it))
            },
            onViaAvoidStationChanged = {
                stationSearchViewModel.handleIntent(StationSearchIntent.SearchTextChanged(it))
            },
            onViaAvoidButtonClicked = {
                // Switch to via/avoid input and move the focus to that field
                stationSearchViewModel.handleIntent(StationSearchIntent.EnterViaAvoidMode(JourneyEnterMode.ENTER_VIA_AVOID))
                stationSearchViewModel.handleIntent(StationSearchIntent.FocusChanged(RouteStopType.VIA_AVOID))
            },
            onSwapStations = {
                stationSearchViewModel.handleIntent(StationSearchIntent.SwapClicked)
            },
            onFocusChanged = {
                stationSearchViewModel.handleIntent(StationSearchIntent.FocusChanged(it))
            }
        )

        // Screen-level callbacks; a normal station and a saved station map to separate intents.
        val actions = StationSearchActions(
            journeyStationsWidgetActions = journeyStationsWidgetActions,
            onCloseClicked = {
                stationSearchViewModel.handleIntent(StationSearchIntent.CloseClicked)
            },
            onDoneClicked = {
                stationSearchViewModel.handleIntent(StationSearchIntent.DoneClicked)
            },
            onViaAvoidTypeChanged = {
                stationSearchViewModel.handleIntent(StationSearchIntent.ViaAvoidTypeChanged(it))
            },
            onStationSelected = {
                stationSearchViewModel.handleIntent(StationSearchIntent.StationSelected(it))
            },
            onSavedStationSelected = {
                stationSearchViewModel.handleIntent(StationSearchIntent.SavedStationSelected(it))
            }
        )

        StationSearchScreen(
            state = uiState,
            actions = actions
        )
    }

    /**
     * Stops tracking on the host activity when it is a bottom-bar host; any other activity type is
     * skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(false)
        // Called before `Init` is sent. Collection itself only begins when the view lifecycle
        // reaches STARTED.
        observeEvents()

        // With null arguments no `Init` intent is sent at all.
        arguments?.apply {
            // Missing values fall back to `ENTER_FROM_TO`, focus `NONE`, an empty
            // `TicketSearchStations`, and via/avoid enabled (true).
            stationSearchViewModel.handleIntent(StationSearchIntent.Init(
                inputMode = getParcelable(STATION_SEARCH_INPUT_MODE) ?: JourneyEnterMode.ENTER_FROM_TO,
                focusOn = getParcelable(STATION_SEARCH_INPUT_FOCUS) ?: RouteStopType.NONE,
                stations = getParcelable(STATION_SEARCH_INPUT_STATIONS) ?: TicketSearchStations(),
                viaAvoidEnabled = getBoolean(STATION_SEARCH_VIA_AVOID_ENABLED, true)
            ))
        }
    }

    private fun observeEvents() {
        // Tied to the view lifecycle, so collection suspends while the view is below STARTED and
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stationSearchViewModel.effects.collect { effect ->
                when (effect) {
                    is StationSearchEffect.StationsSelected -> {
                        // Publishes the selection under `STATION_SEARCH_RESULT`, with the stations
                        // stored under `OUTPUT_STATIONS`, for whichever listener is registered for
                        // that key.
                        setFragmentResult(
                            STATION_SEARCH_RESULT,
                            bundleOf(OUTPUT_STATIONS to effect.stations)
                        )
                        parentController.hideLoading()
                    }

                    is StationSearchEffect.HideLoading -> {
                        // Lets the view model clear the parent's loading indicator without
                        // producing a result.
                        parentController.hideLoading()
                    }

                    is StationSearchEffect.ShowError -> {
                        showUserFriendlyErrors(effect.error)
                    }
                    is StationSearchEffect.ShowDialog -> {
                        // Dialog title and message come from the effect as resource ids; the
                        // button label is always `R.string.ok`.
                        buildDialog(effect.title, effect.message, R.string.ok, effect.onOk).show()
                    }
                    is StationSearchEffect.ShowRootedDeviceDialog -> {
                        // Passes the activity's root view alongside the activity for the
                        // rooted-device dialog.
                        NetworkHelper.showRootedDeviceDialog(
                            requireActivity().window.decorView.rootView,
                            requireActivity()
                        )
                    }
                }
            }
        }
    }
}
