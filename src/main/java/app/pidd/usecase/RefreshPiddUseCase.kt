package app.pidd.usecase

import org.koin.core.component.KoinComponent
import piddrepository.PiddRepository

/**
 * Use case to refresh PIDD data.
 */

class RefreshPiddUseCase(private val repository: PiddRepository) : KoinComponent {

    /**
     * Refresh PIDD data
     */

    suspend fun refreshPidd() {
        // Suspends until the repository refresh finishes; callers need a coroutine scope.
        repository.refresh()
    }
}
