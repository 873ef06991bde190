/*
 * Drives a station search screen. It turns UI intents into SearchEvents for the store and keeps a
 * mutable TicketSearchStations form holding the picked departure, arrival, via and avoid
 * locations. Typed text starts a debounced place search over the network, and the mapped results
 * are dispatched as the list. Picking a result writes it into the focused field and moves focus
 * on, and submitting validates the form and emits a one-shot effect through a channel. Focus, mode
 * and texts are read back from reducer.state on every call, so the order of dispatches decides
 * which field a later step acts on.
 */
package app.stationsearch

import searchanalytics.SearchAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rail.net.NetworkManager
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.LocationSearchRequest
import com.selridex.app.persistence.PreferencesManager
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import java.util.concurrent.CancellationException
import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import app.ui.search.StationType
import app.ui.search.ViaAvoidState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingle
import logging.Logger
import mapper.FirstGroupLocationMapper
import app.ticketing.NetworkHelper
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import tickets.TicketSearchAnalytics

class StationSearchViewModel(
	val reducer: StationSearchStore,
	private val networkHelper: NetworkHelper,
	private val networkManager: NetworkManager,
	private val firstGroupLocationMapper: FirstGroupLocationMapper,
	private val resourceProvider: ResourceProvider,
	private val searchAnalytics: SearchAnalytics,
	private val ticketSearchAnalytics: TicketSearchAnalytics,
	private val preferencesManager: PreferencesManager,
	private val schedulerProvider: SchedulerProvider
) : ViewModel() {

	/**
	 * Holds only picked locations; each field is nulled as soon as its text is edited, so typed
	 * text alone never reaches the form.
	 */
	private var searchForm: TicketSearchStations = TicketSearchStations()
	/**
	 * The single pending search. It is replaced by launchDebounced and cancelled on an empty query
	 * and in onCleared.
	 */
	private var searchJob: Job? = null
	/**
	 * Mode taken from RestoreState. It is separate from the store's enterMode, which applyMode
	 * changes, and submitSearch compares the two.
	 */
	private var searchMode: JourneyEnterMode = JourneyEnterMode.ENTER_FROM_TO
	private var viaEnabled = false

	/**
	 * sendUiEffect sends from its own coroutine, so a send waiting for a collector never blocks
	 * intent handling; receiveAsFlow hands each effect to one collector.
	 */
	private val effectChannel = Channel<StationSearchEffect>()
	val effects = effectChannel.receiveAsFlow()

	/**
	 * Both lists are read from preferences when the ViewModel is created.
	 */
	init {
		viewModelScope.launch {
			showFavourites()
			showRecentStations()
		}
	}

	fun handleIntent(intent: StationSearchIntent) {
		handleIntent(intent.searchIntent)
	}

	fun handleIntent(intent: SearchIntent) {
		when (intent) {
			is SearchIntent.RestoreState -> restoreState(intent)
			is SearchIntent.ModeChanged -> applyMode(intent.mode)
			is SearchIntent.DepartureTextChanged -> {
				// A departure picked earlier no longer matches the edited text, so it is dropped
				// before searching.
				searchForm.departureStation = null
				reducer.dispatch(SearchEvent.DepartureStationChanged(intent.text))
				searchStations(intent.text)
			}
			is SearchIntent.ArrivalTextChanged -> {
				searchForm.arrivalStation = null
				reducer.dispatch(SearchEvent.ArrivalStationChanged(intent.text))
				searchStations(intent.text)
			}
			is SearchIntent.QueryChanged -> {
				// One query field serves both via and avoid, so both picked stations are dropped.
				searchForm.viaStation = null
				searchForm.avoidStation = null
				onQueryChanged(intent.text)
			}
			is SearchIntent.ViaAvoidTypeSelected -> onSwapLocations(intent.type)
			is SearchIntent.SwapLocations -> swapLocations()
			is SearchIntent.FocusChanged -> {
				setFocusField(intent.routeStop)
				refreshSearchText()
			}
			is SearchIntent.LocationPicked -> {
				// Picks are ignored while no field is focused (null or NONE), for example after
				// clearFocus.
				if (isFieldActive()) {
					onLocationPicked(intent.location)
					viewModelScope.launch {
						preferencesManager.addRecentStationSearch(intent.location)
						showRecentStations()
					}
				}
			}
			is SearchIntent.FavouriteSelected -> {
				if (isFieldActive()) {
					// The picked location takes its crs from the favourite's value, while the
					// favourite itself is saved from the unchanged location.
					val newLocation = intent.location.copy(crs = intent.location.value)
					onLocationPicked(newLocation)
					viewModelScope.launch {
						preferencesManager.addFavourite(firstGroupLocationMapper.toFavourite(intent.location))
						preferencesManager.addRecentStationSearch(newLocation)

						showFavourites()
					}
				}
			}
			is SearchIntent.SubmitSearch -> submitSearch(validate = false)
			is SearchIntent.ValidateAndSubmit -> submitSearch(validate = true)
		}
	}

	/**
	 * Restores the mode, then the texts and the via/avoid summary (only when via is enabled), then
	 * focus. selectLocation(null) then clears whichever field was restored as focused, both its
	 * form entry and its text.
	 */
	private fun restoreState(intent: SearchIntent.RestoreState) {
		ticketSearchAnalytics.trackRestoreState()
		searchForm = intent.searchForm.copy()
		searchMode = intent.mode
		viaEnabled = intent.viaEnabled
		reducer.dispatch(
			SearchEvent.InputModeChanged(intent.mode, intent.viaEnabled)
		)
		reducer.dispatch(SearchEvent.DepartureStationChanged(intent.searchForm.departureStation?.title ?: ""))
		reducer.dispatch(SearchEvent.ArrivalStationChanged(intent.searchForm.arrivalStation?.title ?: ""))
		if (intent.viaEnabled) {
			updateSearchSummary()
		}
		setFocusField(intent.focusField)
		selectLocation(null)
	}

	/**
	 * A station held as via becomes the avoid station and the reverse, so the picked station
	 * follows the newly selected type.
	 */
	private fun onSwapLocations(type: StationType) {
		// swap via and avoid stations
		val viaStation = searchForm.viaStation
		searchForm.viaStation = searchForm.avoidStation
		searchForm.avoidStation = viaStation
		reducer.dispatch(SearchEvent.ViaAvoidTypeChanged(type))
	}

	/**
	 * selectLocation must run while the old field is still focused, because it writes to that
	 * field. Example: FROM focused with no arrival set, so the departure is stored and focus moves
	 * to TO.
	 */
	private fun onLocationPicked(location: FirstGroupLocation) {
		selectLocation(location)
		when (getSearchState().routeStopType) {
			// user just picked a departure, jump to arrival if no arrival set
			RouteStopType.FROM -> if (searchForm.arrivalStation == null) {
				setFocusField(RouteStopType.TO)
			} else {
				clearFocus()
			}
			// user just picked a arrival, jump to departure if no departure set
			RouteStopType.TO -> if (searchForm.departureStation == null) {
				setFocusField(RouteStopType.FROM)
			} else {
				clearFocus()
			}
			// via/avoid picked: submit, validating in enter via/avoid mode
			RouteStopType.VIA_AVOID -> submitSearch(searchMode.isEnterViaAvoid())
			else -> Unit
		}
	}

	private fun isFieldActive(): Boolean =
		getSearchState().routeStopType != null && getSearchState().routeStopType != RouteStopType.NONE

	/**
	 * In via/avoid entry mode even empty text is dispatched and searched, which clears the list.
	 * In other modes empty text sets the via/avoid station to null.
	 */
	private fun onQueryChanged(text: String) {
		if (getSearchState().enterMode.isEnterViaAvoid() || text.isNotEmpty()) {
			reducer.dispatch(
				SearchEvent.ViaAvoidStationChanged(text)
			)
			searchStations(text)
		} else {
			reducer.dispatch(
				SearchEvent.ViaAvoidStationChanged(null)
			)
		}
	}

	/**
	 * Re-runs the search for the newly focused field's text. A null text, meaning no field is
	 * focused, just empties the result list.
	 */
	private fun refreshSearchText() {
		val query = when (getSearchState().routeStopType) {
			RouteStopType.FROM -> getSearchState().fromText
			RouteStopType.TO -> getSearchState().toText
			RouteStopType.VIA_AVOID -> getSearchState().viaAvoidState.station
			else -> null
		}
		query?.let {
			searchStations(it)
		} ?: reducer.dispatch(SearchEvent.SearchListUpdated(listOf()))
	}

	/**
	 * If the store shows via/avoid entry but the restored mode is from/to, submitting only
	 * switches back to from/to and emits no effect.
	 */
	private fun submitSearch(validate: Boolean) {
		clearFocus()
		when {
			getSearchState().enterMode.isEnterViaAvoid() && searchMode.isEnterFromTo() ->
				applyMode(JourneyEnterMode.ENTER_FROM_TO)
			validate -> {
				sendUiEffect(validateSearch())
			}
			else -> sendUiEffect(StationSearchEffect.SearchValid)
		}
	}

	/**
	 * Checks run in order and the first failure wins. The via and avoid checks apply only to the
	 * type currently shown.
	 */
	private fun validateSearch(): StationSearchEffect = when {
		!searchForm.isDepartureDistinctFromArrival ->
			StationSearchEffect.ShowErrorDialog(
				R.string.search_error_dialog_stations_not_valid_title,
				R.string.search_error_dialog_stations_must_be_different_message
			)
		getSearchState().viaAvoidState.type == StationType.VIA && !searchForm.isViaStationDistinct ->
			StationSearchEffect.ShowErrorDialog(
				R.string.search_error_dialog_via_not_valid_title,
				R.string.search_error_dialog_via_not_valid_message,
				onDialogCloseAction = { viaAvoidErrorAction() }
			)
		getSearchState().viaAvoidState.type == StationType.AVOID && !searchForm.isAvoidStationDistinct ->
			StationSearchEffect.ShowErrorDialog(
				R.string.search_error_dialog_avoid_not_valid_title,
				R.string.search_error_dialog_avoid_not_valid_message,
				onDialogCloseAction = { viaAvoidErrorAction() }
			)
		else -> StationSearchEffect.SearchValidated(searchForm)
	}

	/**
	 * Reopens an empty via/avoid entry after the error dialog closes, but only in via/avoid mode.
	 */
	private fun viaAvoidErrorAction() {
		if (searchMode.isEnterViaAvoid()) {
			setFocusField(RouteStopType.VIA_AVOID)
			reducer.dispatch(SearchEvent.InputModeChanged(JourneyEnterMode.ENTER_VIA_AVOID, viaEnabled))
			reducer.dispatch(SearchEvent.ViaAvoidStationChanged(""))
		}
	}

	/**
	 * Loading is set at once so the UI reacts before the debounce delay. Example: typing "Re" then
	 * "Rea" within 300 ms cancels the first job during its delay, so only "Rea" is requested.
	 */
	fun searchStations(station: String) {
		reducer.dispatch(SearchEvent.LoadingStateChanged(true))

		if (station.isEmpty()) {
			searchJob?.cancel()
			reducer.dispatch(SearchEvent.SearchListUpdated(listOf()))
			reducer.dispatch(SearchEvent.LoadingStateChanged(false))
		} else {
			if (networkHelper.isNetworkAvailable()) {
				launchDebounced {
					// Set again because a job cancelled by a newer query leaves loading untouched.
					reducer.dispatch(SearchEvent.LoadingStateChanged(true))
					try {
						reducer.dispatch(
							SearchEvent.SearchListUpdated(
								networkManager.searchPlaces(
									LocationSearchRequest(station)
								).failuresToException()
									.map(firstGroupLocationMapper::fromLocationSearchResult)
									.subscribeOn(schedulerProvider.io())
									.observeOn(schedulerProvider.ui())
									.awaitSingle()
							)
						)
						reducer.dispatch(SearchEvent.LoadingStateChanged(false))
					} catch (e: Throwable) {
						// Cancellation comes from a newer query or onCleared, and loading is left
						// to the job that replaced it.
						if (e is CancellationException) {
							Logger.log("Ignore error: $e")
						} else {
							reducer.dispatch(SearchEvent.LoadingStateChanged(false))
							// A user-friendly error gets its own effect and also the generic
							// global error.
							if (e is UserFriendlyException) {
								sendUiEffect(StationSearchEffect.ShowUserFriendlyError(e))
							}
							reducer.dispatch(
								SearchEvent.OnGlobalError(
									error = resourceProvider.getString(R.string.server_error_generic)
								)
							)
						}
					}
				}
			} else {
				reducer.dispatch(SearchEvent.LoadingStateChanged(false))
				sendUiEffect(StationSearchEffect.NoNetworkConnection)
			}
		}
	}

	/**
	 * Clears the result list along with focus, so no stale results stay visible.
	 */
	private fun clearFocus() {
		setFocusField(RouteStopType.NONE)
		reducer.dispatch(SearchEvent.SearchListUpdated(listOf()))
	}

	/**
	 * A recent is dropped when a favourite shares its non-empty crs, or has a non-empty id equal
	 * to its title. The cap applies after filtering, so 12 recents with 3 duplicates show 9.
	 */
	private fun showRecentStations() {
		val favouriteStations = getFavouriteStations()

		reducer.dispatch(SearchEvent.RecentSearchListUpdated(
			getRecentStations()
				// ensure that there no recent that are already in favourites
				.filter { recent ->
					!favouriteStations.any {
						!it.crs.isNullOrEmpty() && it.crs == recent.crs ||
								!it.id.isNullOrEmpty() && it.id == recent.title
					}
				}
				.take(10)
		))
	}

	private fun showFavourites() {
		reducer.dispatch(SearchEvent.SavedSearchListUpdated(getFavouriteStations()))
	}

	private fun setFocusField(routeStop: RouteStopType?) {
		reducer.dispatch(SearchEvent.CurrentStationChanged(routeStop))
	}

	/**
	 * From/to mode rebuilds the via/avoid display from the form. Via/avoid mode clears the text
	 * and defaults the type to VIA only when no station was held. searchMode itself is not changed
	 * here.
	 */
	private fun applyMode(mode: JourneyEnterMode) {
		when (mode) {
			JourneyEnterMode.ENTER_FROM_TO -> updateSearchSummary()
			JourneyEnterMode.ENTER_VIA_AVOID -> {
				val noStationHeld = getSearchState().viaAvoidState.station == null
				reducer.dispatch(SearchEvent.ViaAvoidStationChanged(""))
				if (noStationHeld) {
					reducer.dispatch(SearchEvent.ViaAvoidTypeChanged(StationType.VIA))
				}
			}
			JourneyEnterMode.DEFAULT -> Unit
		}
		reducer.dispatch(
			SearchEvent.InputModeChanged(mode, viaEnabled)
		)
	}

	override fun onCleared() {
		super.onCleared()
		searchJob?.cancel()
		searchJob = null
	}

	/**
	 * Reads the route part of the store's current state on every call instead of caching it.
	 */
	private fun getSearchState() = reducer.state.value.route

	private fun getRecentStations(): List<FirstGroupLocation> {
		return firstGroupLocationMapper.fromRecentSearches(preferencesManager.recentStationSearched)
	}

	private fun getFavouriteStations(): List<FirstGroupLocation> {
		return firstGroupLocationMapper.fromFavourites(preferencesManager.favourites)
	}

	/**
	 * Cancelling first keeps at most one search waiting or running, and block starts only after
	 * DEBOUNCE_DELAY without a newer call.
	 */
	private fun launchDebounced(block: suspend () -> Unit) {
		searchJob?.cancel()
		searchJob = viewModelScope.launch {
			delay(DEBOUNCE_DELAY)
			block()
		}
	}

	/**
	 * Shows whichever of via or avoid the form holds, along with its type.
	 */
	private fun updateSearchSummary() {
		val viaAvoidState = ViaAvoidState.fromLocations(
			searchForm.viaStation,
			searchForm.avoidStation
		)
		reducer.dispatch(SearchEvent.ViaAvoidStationChanged(viaAvoidState.station))
		reducer.dispatch(SearchEvent.ViaAvoidTypeChanged(viaAvoidState.type))
	}

	/**
	 * Null clears the focused field and sets its text to empty. For via/avoid, any type other than
	 * VIA, null included, is stored as avoid, and setting one always clears the other.
	 */
	private fun selectLocation(location: FirstGroupLocation?) {
		val locationName = location?.title.orEmpty()
		when (getSearchState().routeStopType) {
			RouteStopType.FROM -> {
				searchForm.departureStation = location
				reducer.dispatch(SearchEvent.DepartureStationChanged(locationName))
			}
			RouteStopType.TO -> {
				searchForm.arrivalStation = location
				reducer.dispatch(SearchEvent.ArrivalStationChanged(locationName))
			}
			RouteStopType.VIA_AVOID -> {
				when (getSearchState().viaAvoidState.type) {
					StationType.VIA -> {
						searchForm.viaStation = location
						searchForm.avoidStation = null
					}
					else -> {
						searchForm.avoidStation = location
						searchForm.viaStation = null
					}
				}
				reducer.dispatch(SearchEvent.ViaAvoidStationChanged(locationName))
			}
			else -> Unit
		}
	}

	/**
	 * Only the form's stations are swapped here. refreshSearchText then searches again with the
	 * focused field's current text.
	 */
	private fun swapLocations() {
		val arrivalStation = searchForm.arrivalStation
		searchForm.arrivalStation = searchForm.departureStation
		searchForm.departureStation = arrivalStation

		reducer.dispatch(SearchEvent.ViaAvoidDisabled)
		searchAnalytics.trackSwapLocations()

		refreshSearchText()
	}

	private fun sendUiEffect(effect: StationSearchEffect) {
		viewModelScope.launch {
			effectChannel.send(effect)
		}
	}

	companion object {
		/**
		 * Debounce in milliseconds, passed to delay.
		 */
		private const val DEBOUNCE_DELAY = 300L
	}
}
