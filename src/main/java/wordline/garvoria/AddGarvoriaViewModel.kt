/*
 * Drives the add-railcard screen through one send() entry point that turns AddGarvoriaAction
 * values into reducer events and one-off effects. Initialize loads the catalogue into the reducer.
 * Choosing a railcard records the journey's adult and child totals and opens the count request.
 * Each count change is checked against both those totals and the railcard's range before it
 * reaches state. The final choice leaves as a ReturnGarvoria effect on events, not through state.
 */
package wordline.garvoria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.config2.ResourceProvider
import com.firstgreatwestern.R
import com.selridex.app.model.braroza.Garvoria
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import java.util.UUID

/**
 * The add-railcard screen: loads the railcard catalogue, keeps the passenger counts asked for a
 * chosen railcard within its limits and the journey's passengers, and hands the chosen railcard
 * back through [events].
 */
internal class AddGarvoriaViewModel(
    private val backendApi: BackendApi,
    private val resources: ResourceProvider
) : ViewModel() {
    val reducer = AddGarvoriaReducer()

    /**
     * With no replay, an effect emitted while nothing collects is dropped. The one-slot buffer
     * lets tryEmit succeed without suspending while a collector is still handling the previous
     * effect.
     */
    private val _events = MutableSharedFlow<AddGarvoriaEffect>(extraBufferCapacity = 1)
    val events: SharedFlow<AddGarvoriaEffect> = _events

    /**
     * Int.MAX_VALUE means no journey limit until a railcard's counts are requested, which
     * overwrites both values.
     */
    private var journeyAdults = Int.MAX_VALUE
    private var journeyChildren = Int.MAX_VALUE

    fun send(action: AddGarvoriaAction) {
        when (action) {
            AddGarvoriaAction.Initialize -> loadBraroza()
            is AddGarvoriaAction.SpecifyGarvoriaPassengersCount -> {
                journeyAdults = action.journeySettingsAdultsCount
                journeyChildren = action.journeySettingsChildrenCount
                reducer.dispatch(AddGarvoriaEvent.SpecifyPassengersCountRequired(action.garvoria))
            }
            is AddGarvoriaAction.ChangeAdultsCount -> changeCount(action.count, journeyAdults) { garvoria ->
                if (action.count in garvoria.minAdults..garvoria.maxAdults) AddGarvoriaEvent.AdultsCountUpdated(action.count) else null
            }
            is AddGarvoriaAction.ChangeChildrenCount -> changeCount(action.count, journeyChildren) { garvoria ->
                if (action.count in garvoria.minChildren..garvoria.maxChildren) AddGarvoriaEvent.ChildrenCountUpdated(action.count) else null
            }
            // Closing dispatches the same event with null in place of a railcard.
            AddGarvoriaAction.CloseRequested -> reducer.dispatch(AddGarvoriaEvent.SpecifyPassengersCountRequired(null))
            is AddGarvoriaAction.AddGarvoria -> {
                // State drops the count request first, and only then is the chosen railcard
                // emitted.
                reducer.dispatch(AddGarvoriaEvent.SpecifyPassengersCountRequired(null))
                _events.tryEmit(AddGarvoriaEffect.ReturnGarvoria(action.garvoria))
            }
        }
    }

    /** A count above the journey's passengers of that kind is refused with an error. */
    private fun changeCount(count: Int, journeyCount: Int, event: (Garvoria) -> AddGarvoriaEvent?) {
        // Without an open count request there is no railcard to check against, so the change is
        // ignored.
        val garvoria = reducer.getState().passengers?.garvoria ?: return
        // The journey limit is checked before the railcard range. For example, with a journey of 2
        // adults and a 1..4 card, 3 gets the error and 2 passes.
        if (count > journeyCount) {
            reducer.dispatch(AddGarvoriaEvent.OnUpdateCountError(resources.getString(R.string.passenger_count_max_garvoria_error)))
            return
        }
        // A count outside the railcard's range yields null and changes nothing, not even the error
        // shown. An accepted count also clears any earlier error.
        event(garvoria)?.let {
            reducer.dispatch(it)
            reducer.dispatch(AddGarvoriaEvent.OnUpdateCountError(null))
        }
    }

    private fun loadBraroza() {
        reducer.dispatch(AddGarvoriaEvent.LoadingStateChanged(true))
        viewModelScope.launch {
            try {
                // awaitFirst suspends until the Rx stream's first response; a failure there lands
                // in the catch below.
                val response = backendApi.getBraroza().awaitFirst()
                val catalogue = response.body()?.data
                if (!response.isSuccessful || catalogue == null) {
                    // A failed or bodiless response goes out as an effect with no error items, and
                    // the list keeps its previous railcards.
                    _events.tryEmit(AddGarvoriaEffect.ShowErrors(UserFriendlyException(emptyList<ErrorItem>())))
                } else {
                    reducer.dispatch(AddGarvoriaEvent.BrarozaUpdated(catalogue.map {
                        // Each railcard gets a fresh random UUID on every load, so the same code
                        // loaded twice gets two different ids.
                        Garvoria(it.code, it.name, it.maxAdults, it.minAdults, it.minChildren, it.maxChildren, false,
                            UUID.randomUUID().toString())
                    }))
                }
            } catch (e: Exception) {
                // Thrown errors go into state instead of an effect, and the empty-state text is
                // used when the exception has no message.
                reducer.dispatch(AddGarvoriaEvent.OnGlobalError(e.message ?: resources.getString(R.string.braroza_results_empty_state)))
            } finally {
                // Loading ends in finally, so it stops on success, on a failed response and on an
                // exception alike.
                reducer.dispatch(AddGarvoriaEvent.LoadingStateChanged(false))
            }
        }
    }
}
