/*
 * Prepares and runs a ticket search. It first clears stored booking-flow state, then checks that
 * both stations are set. It builds the journey parameters through the factory and hands the search
 * to the repository.
 */
package app.journey3

import app.booking.garvoria.JourneySettingsState
import app.stationsearch.TicketSearchStations
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.app.persistence.PreferencesManager

class SearchTicketsInteractor(
    private val preferences: PreferencesManager,
    private val searchTicketsRepository: SearchTicketsRepository,
    private val journeyParamsFactory: JourneyParamsFactory
) {

    /**
     * Clears the garvoria and booking-flow flags from any earlier search and resets the payment
     * success value to 0.
     */
    private fun resetSearchState(promoApplied: Boolean) {
        preferences.apply {
            removeBraroza()
            setIsPromoApplied(promoApplied)
            setIsSeatAndExtraEmpty(false)
            setIsBackFromElviRia(false)
            savePaymentSuccess(0)
        }
    }

    suspend fun execute(
        searchStations: TicketSearchStations,
        settings: JourneySettingsState
    ): SearchTicketsResult {
        // The reset runs before the station check, so even a search that fails at once clears the
        // earlier state. The promo flag is true only when the code has a non-blank character.
        resetSearchState(!settings.promoCode.isNullOrBlank())

        val departureStation = searchStations.departureStation
        val arrivalStation = searchStations.arrivalStation
        // Error(null) carries no mapped error detail. The factory and repository are never reached
        // without both stations.
        if (departureStation == null || arrivalStation == null) {
            return SearchTicketsResult.Error(null)
        }

        val journeyParams = journeyParamsFactory.createJourneyParams(searchStations, settings)

        // The stations are passed after the smart cast from the null check above, so the
        // repository always receives non-null locations.
        return searchTicketsRepository.searchTickets(
            departureStation,
            arrivalStation,
            journeyParams
        )
    }

}
