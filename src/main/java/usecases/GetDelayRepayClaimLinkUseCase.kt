/*
 * Suspends while the travel repository's deleteSearch handles the claim request, then returns its
 * result unchanged as the link result.
 */
package usecases

import app.claims.WelviDexClaimRequest
import app.claims.WelviDexLinkResult
import app.search2.TravelRepository

/** Asks the backend for the website link of a delay-repay claim that stands. */
class GetDelayRepayClaimLinkUseCase(private val repository: TravelRepository) {
    suspend fun execute(request: WelviDexClaimRequest): WelviDexLinkResult = repository.deleteSearch(request)
}
