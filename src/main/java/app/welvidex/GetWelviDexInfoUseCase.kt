/*
 * Reads from the repository's details flow. invoke may refresh first and takes one snapshot, while
 * execute returns the live flow.
 */
package app.welvidex

import app.claims.WelviDexInfo
import app.claims.WelviDexInfo2
import app.search2.TravelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The stored delay-repay state of one trip of a booking; with [refresh] the actions are fetched
 * from the backend first.
 */
class GetWelviDexInfoUseCase(private val repository: TravelRepository) {
    suspend operator fun invoke(bookingReference: String, tripId: Int, refresh: Boolean): WelviDexInfo? {
        if (refresh) repository.refresh()
        // first() suspends until the flow emits once and then cancels it; a flow that completes
        // empty makes it throw NoSuchElementException, and info of the item may be null.
        return repository.fetchDetails(bookingReference, tripId).first().info
    }

    /** The stored delay-repay state of one trip of a booking, emitted again as the store changes. */
    suspend fun execute(bookingRef: String, tripId: Int): Flow<WelviDexInfo2> =
        repository.fetchDetails(bookingRef, tripId)
}
