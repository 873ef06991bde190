/*
 * Shows the plan tab's search form as Compose content drawn from PlanViewModel's state. Taps
 * become JalviTorIntent values dispatched to the view model. Results from the station search and
 * journey settings screens, received through listeners registered in onCreate, become intents too.
 * One-off PlanEvent values from the intent flow drive navigation and error dialogs through the
 * parent controller. viewModel and parentController are lateinit and read from onCreate onwards,
 * so they must be injected before then.
 */
package app.jalvitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.booking.garvoria.JourneySettingsState
import app.di.service.WordlinePlanModule
import app.stationsearch.StationSearchFragment
import app.stationsearch.TicketSearchStations
import app.ticketing.composeInFragment
import app.ui.search.JourneyEnterMode
import app.ui.search.JourneySettingsChipWidget
import app.ui.search.JourneyStationsWidget
import app.ui.search.JourneyStationsWidgetActions
import app.ui.search.PiddWidget
import app.ui.search.RecentSearchItem
import app.ui.search.RouteStopType
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.search.SearchTicketsError
import dashboard.SelvoDorView
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The plan tab's journey search: the stations, the journey settings chip, the search button and the
 * recent searches. Station search, journey settings and the ticket list are shown by the parent
 * controller; their results come back as fragment results.
 */
class PlanFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PlanFragment = PlanFragment()
    }

    /**
     * Supplies the reducer's state flow, the event flow and the search params used below.
     */
    @Inject
    lateinit var viewModel: PlanViewModel

    /**
     * Opens station search, fare options, train selection and incidents on this fragment's behalf.
     */
    @Inject
    lateinit var parentController: SelvoDorView

    override fun injectDependencies() {
        // Builds a new plan subcomponent around this fragment from the app component and fills
        // both injected fields.
        App.getInstance().appComponent.plus(WordlinePlanModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance, so results still arrive after the
        // view is recreated; a result without a stations parcel is ignored.
        setFragmentResultListener(StationSearchFragment.STATION_SEARCH_RESULT) { _, bundle ->
            bundle.getParcelable<TicketSearchStations>(StationSearchFragment.OUTPUT_STATIONS)?.let {
                viewModel.dispatchIntent(JalviTorIntent.SelectStations(it))
            }
        }
        // The settings screen may return new settings, a request to search now, or both. Settings
        // are dispatched first so the search intent is queued after them.
        setFragmentResultListener("edit_journey_result") { _, bundle ->
            bundle.getParcelable<JourneySettingsState>("edit_journey_output_state")?.let {
                viewModel.dispatchIntent(JalviTorIntent.ChangeJourneySettings(it))
            }
            // An absent flag reads as false, so no search starts.
            if (bundle.getBoolean("edit_journey_output_find_tickets")) {
                viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeInFragment {
            // collectAsState recomposes this block on each new state, and .value is the snapshot
            // this pass draws.
            val state = viewModel.getReducer().getStateFlow().collectAsState().value
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Departure, arrival and via/avoid taps all open station search through
                // openStationSearch, each focused on its own field.
                JourneyStationsWidget(
                    state = state.journeyStations,
                    actions = JourneyStationsWidgetActions(
                        onDepartureStationClicked = { openStationSearch(RouteStopType.FROM) },
                        onArrivalStationClicked = { openStationSearch(RouteStopType.TO) },
                        onViaAvoidButtonClicked = { openStationSearch(RouteStopType.VIA_AVOID) },
                        onSwapStations = { viewModel.dispatchIntent(JalviTorIntent.ClearStations) },
                    )
                )
                // The chip opens fare options with the settings drawn in this pass and the view
                // model's current search params.
                JourneySettingsChipWidget(
                    state = state.journeySettings,
                    onClick = { parentController.showFareOptions(state.journeySettings, viewModel.getSearchParams(), false) },
                    flavourProvider = null,
                )
                // Disabled while loading even when a search is possible, e.g. canFindTickets true
                // with loading true.
                Button(
                    onClick = { viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted) },
                    enabled = state.canFindTickets && !state.loading,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                ) {
                    Text(stringResource(R.string.change_of_journey_find_tickets_label))
                }
                // No disruption widget is drawn while there is no status to show.
                state.piddStatus?.let {
                    PiddWidget(it, PlanScreenActions(
                        onRefreshPiddState = { viewModel.dispatchIntent(JalviTorIntent.ShowOffers) },
                        onViewAllIncidentsClicked = { parentController.showLoading() },
                        onIncidentClicked = { id -> parentController.showIncidents(id, false, true, false, false, "", "", "") },
                    ))
                }
                // The heading appears only when at least one recent search is listed under it.
                if (state.recentSearches.isNotEmpty()) {
                    Text(stringResource(R.string.recent_searches))
                }
                state.recentSearches.forEach { recent ->
                    RecentSearchItem(
                        state = recent,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        onClick = { viewModel.dispatchIntent(JalviTorIntent.SelectRecentSearch(recent)) },
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view lifecycle's scope, so collection is cancelled with the view and
        // started again for the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getIntentFlow().collect { event -> onPlanEvent(event) }
        }
        // A search by a signed-out user with no promo PIN asks for the sign-in instead.
        baseViewModel.loading.observe(viewLifecycleOwner) { if (it && !checkUserLoginIn()) goToLogin(0) }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the view model hears each show and hide of this screen in order.
        viewModel.onScreenShown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenHidden()
    }

    /** Called by the host when the plan tab is shown again: the recent searches are read anew. */
    fun dispatchInitialAction() {
        viewModel.dispatchIntent(JalviTorIntent.RetryLoad)
    }

    private fun openStationSearch(focusOn: RouteStopType) {
        // Via/avoid opens in its own entry mode; FROM and TO share the from-to mode and differ
        // only in the focused field.
        val mode = if (focusOn.isViaAvoid) JourneyEnterMode.ENTER_VIA_AVOID else JourneyEnterMode.ENTER_FROM_TO
        parentController.showSolvaTix(mode, focusOn, viewModel.getSearchParams(), true)
    }

    private fun onPlanEvent(event: PlanEvent) {
        // Network errors show a plain dialog whose button text falls back to OK and only closes
        // it; user-friendly errors go to the base screen's error display. Ticket details and
        // JalsaTor both lead to the user's tickets, and OnDismiss pops the back stack this
        // fragment is on.
        when (event) {
            is PlanEvent.OnNavigateToTrainSelection ->
                parentController.showSelvoDor(event.params, event.result, event.callBack)
            is PlanEvent.OnSearchError -> when (val error = event.error) {
                is SearchTicketsError.Network -> AlertDialog.Builder(requireContext())
                    .setTitle(error.title)
                    .setMessage(error.error)
                    .setPositiveButton(error.positiveButtonText ?: getString(R.string.ok), null)
                    .show()
                is SearchTicketsError.UserFriendly -> showUserFriendlyErrors(error.errorModel)
            }
            // Ticket details live in the tickets tab.
            is PlanEvent.OnNavigateToTicketDetails, is PlanEvent.OnNavigateToJalsaTor -> goToMyTicket()
            is PlanEvent.OnDismiss -> parentFragmentManager.popBackStack()
        }
    }
}
