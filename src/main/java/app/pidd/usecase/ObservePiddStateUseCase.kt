package app.pidd.usecase

import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import pidd.model.GetPiddResponse
import piddrepository.PiddRepository

/**
 * Use case to observe PIDD state for real-time updates.
 */
class ObservePiddStateUseCase(private val repository: PiddRepository) : KoinComponent {

    /**
     * Observe PIDD state updates
     * @return StateFlow of current PIDD API response
     */
    fun observePiddState(): StateFlow<GetPiddResponse> = repository.observeState()
}
