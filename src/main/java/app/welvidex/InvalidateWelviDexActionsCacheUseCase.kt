/*
 * invoke and execute both call the repository's refresh and suspend until it finishes.
 */
package app.welvidex

import app.search2.TravelRepository

/** Fetches the delay-repay actions of the past tickets anew, in place of the cached ones. */
class InvalidateWelviDexActionsCacheUseCase(private val repository: TravelRepository) {
    suspend operator fun invoke() = repository.refresh()

    suspend fun execute() = invoke()
}
