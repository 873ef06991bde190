package app.pidd.usecase

import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import pidd.model.GetPiddResponse
import piddrepository.PiddRepository

/**
 * Use case to observe PIDD updates.
 */
class ObservePiddUseCase(private val repository: PiddRepository) : KoinComponent {

    /**
     * Observe PIDD updates
     * @return Flow of PIDD updates
     */
    fun observePidd(): Flow<GetPiddResponse> = repository.observe()
}
