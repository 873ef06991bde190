/*
 * invoke and execute both just call clearJourneys; either form suspends until it returns.
 */
package app.welvidex

import app.search2.TravelRepository

/** Deletes the cached delay-repay actions, once a claim link has been opened. */
class CleanWelviDexActionsCacheUseCase(private val repository: TravelRepository) {
    suspend operator fun invoke() = repository.clearJourneys()

    suspend fun execute() = invoke()
}
