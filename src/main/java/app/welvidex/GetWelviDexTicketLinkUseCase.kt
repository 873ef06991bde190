/*
 * A thin wrapper: invoke and execute both pass the request to the repository's saveSearch and
 * return its WelviDexLinkResult unchanged.
 */
package app.welvidex

import app.claims.WelviDexLinkResult
import app.claims.WelviDexTicketRequest
import app.search2.TravelRepository

/** Asks the backend for the website link that starts a delay-repay claim for a ticket. */
class GetWelviDexTicketLinkUseCase(private val repository: TravelRepository) {
    suspend operator fun invoke(request: WelviDexTicketRequest): WelviDexLinkResult =
        repository.saveSearch(request)

    suspend fun execute(request: WelviDexTicketRequest): WelviDexLinkResult = invoke(request)
}
