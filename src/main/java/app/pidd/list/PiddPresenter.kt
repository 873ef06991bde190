/*
 * ViewModel for the PIDD list. It maps each response from ObservePiddStateUseCase into a PiddState
 * held in a StateFlow for the screen. start() records the screen view, begins collecting, then
 * triggers one refresh. Later refreshes come through dispatch. Coroutines run in viewModelScope,
 * so they stop when the ViewModel is cleared.
 */
package app.pidd.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pidd.analytics.PiddAnalytics
import app.pidd.usecase.ObservePiddStateUseCase
import app.pidd.usecase.RefreshPiddUseCase
import app.tickets.fttresources.PiddResponseMapper
import app.ui.search.PiddState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The PIDD list screen's model: the incidents' state, mapped for the screen, and its refreshes. */
typealias PiddListViewModel = PiddPresenter

/** Where a refresh of the PIDD list comes from. */
enum class RefreshSource { MANUAL }

class PiddPresenter(
    private val refreshPiddUseCase: RefreshPiddUseCase,
    private val observePiddStateUseCase: ObservePiddStateUseCase,
    private val piddResponseMapper: PiddResponseMapper,
    private val piddAnalytics: PiddAnalytics
) : ViewModel() {

    /**
     * This starts as null, which the list screen treats as still loading.
     */
    private val state = MutableStateFlow<PiddState?>(null)

    fun state(): StateFlow<PiddState?> = state

    /** Starts following the incidents and fetches them once. */
    fun start() {
        piddAnalytics.trackScreenShown()
        // The collector is launched before the refresh, so the refresh's result is not missed by
        // the flow that reports it.
        viewModelScope.launch {
            observePiddStateUseCase.observePiddState().collect { response ->
                if (response.throwable != null && state.value?.hasError != true) piddAnalytics.trackPiddError()
                state.value = piddResponseMapper.mapPiddResponse(response)
            }
        }
        viewModelScope.launch { refreshPiddUseCase.refreshPidd() }
    }

    /**
     * The source is not read; every call launches one more refresh.
     */
    fun dispatch(source: RefreshSource) {
        viewModelScope.launch { refreshPiddUseCase.refreshPidd() }
    }

    fun onIncidentOpened() = piddAnalytics.trackPiddDetailsView()
}
