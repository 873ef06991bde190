/*
 * Loads one incident by id and publishes the mapped result as read-only state for the details
 * screen.
 */
package app.injection2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pidd.usecase.GetPiddUseCase
import app.tickets.fttresources.PiddResponseMapper
import app.pidd.analytics.PiddAnalytics
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PiddDetailsViewModel @Inject constructor(
    private val getPiddByIdUseCase: GetPiddUseCase,
    private val piddResponseMapper: PiddResponseMapper,
    private val piddDetailsFlow: MutableStateFlow<PiddDetailsState> = MutableStateFlow(PiddDetailsState()),
    private val piddAnalytics: PiddAnalytics
) : ViewModel() {

    val piddDetails: StateFlow<PiddDetailsState>
        get() = piddDetailsFlow

    /**
     * Runs in viewModelScope, and the returned Job lets callers cancel it or wait for it. The view
     * is tracked before fetching, so it is counted even if the load fails.
     */
    fun loadIncident(incidentId: String): Job = viewModelScope.launch {
        piddAnalytics.trackPiddDetailsView()

        // A null from the use case or from the mapper leaves the current state unchanged.
        getPiddByIdUseCase.getPidd(incidentId)?.let {
            piddResponseMapper.mapIncident(it)?.also {
                piddDetailsFlow.emit(piddDetailsFlow.value.copy(incident = it))
            }
        }
    }
}
