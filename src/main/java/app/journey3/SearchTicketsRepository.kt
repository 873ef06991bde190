/*
 * Runs a ticket search through a callback-based presenter and returns it as a suspending result.
 * searchTickets first logs analytics. It then calls searchReturnJourneys with a trimmed copy of
 * the parameters for season and flexi searches, or searchJourneys with the full parameters
 * otherwise. Every callback reports the search start to the booking analytics and resumes the
 * coroutine with a Success or Error. Refresh responses go through the error mapper, plain error
 * messages become a generic network error, and successes without usable data become a no-fares
 * error.
 */
package app.journey3

import app.config2.ResourceProvider
import app.config4.FeatureFlags
import app.tickets.fttresources.SearchErrorMapper
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import selvodor.SelvoDorCallback
import selvodor.SelvoDorPresenter
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.UserFriendlyException
import analytics.Analytics2
import analytics.FirstAnalytics
import journey.TicketSearchCallbacks
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchTicketsRepository internal constructor(
    private val configManager: FeatureFlags,
    private val networkManager: SelvoDorPresenter,
    private val resources: ResourceProvider,
    private val searchTicketsErrorMapper: SearchErrorMapper,
    private val analytics: Analytics2,
    ticketBookingAnalyticsManager: TicketSearchCallbacks,
    private val firstAnalytics: FirstAnalytics
) {
    private val ticketBookingAnalytics = ticketBookingAnalyticsManager

    /**
     * Used both for onErrorMessage and for a null refresh response.
     */
    private fun createGenericError() = SearchTicketsError.Network(
        title = resources.getString(R.string.ticket_search_error_generic_error_title),
        error = resources.getString(R.string.ticket_search_error_generic_error_body)
    )

    // With the departed-service filter on, a non-season result needs at least one service not yet departed
    private fun hasTicketData(result: SelvoDorResult): Boolean {
        // Example: with the filter on, a RETURN result whose outward services have all departed
        // gives false. A SEASON result keeps true. The SEASON match is case-sensitive. A null
        // journeyType counts as not season. Null outwardServices counts as no remaining service.
        // Null data always gives false.
        var hasTicketData = result.data != null
        if (result.data != null
            && configManager.isDepartedServiceFilterEnabled
            && (result.data?.outwardServices?.firstOrNull { !it.isDeparted() } == null
            && !result.data?.journeyType.equals("SEASON"))
        ) {
            hasTicketData = false
        }
        return hasTicketData
    }

    /**
     * User-friendly errors are checked before the general mapper, so a response carrying both is
     * mapped as user-friendly.
     */
    private fun toSearchError(response: BaseRefreshResponse?) = when {
        response?.userFriendlyErrors != null -> searchTicketsErrorMapper.mapUserFriendlyError(
            UserFriendlyException(response.errors)
        )

        response != null -> searchTicketsErrorMapper.mapSearchError(response)

        else -> createGenericError()
    }

    /**
     * hasTicketData comes first, so a result with usable data is a Success even if it also lists
     * errors.
     */
    private fun toSearchResult(
        result: SelvoDorResult,
        params: JourneyParams,
        hasTicketData: Boolean
    ) = when {
        hasTicketData -> SearchTicketsResult.Success(result, params)

        // Without data or user-friendly errors, the result is reported as no fares found rather
        // than a network failure.
        result.userFriendlyErrors != null -> SearchTicketsResult.Error(
            searchTicketsErrorMapper.mapUserFriendlyError(
                UserFriendlyException(result.errors)
            )
        )

        else -> SearchTicketsResult.Error(
            SearchTicketsError.Network(
                title = resources.getString(R.string.ticket_search_error_no_fares_found_title),
                error = resources.getString(R.string.ticket_search_error_no_fares_found_body)
            )
        )
    }

    /**
     * logSearchAnalytics returns Unit. The run block only makes the analytics call happen before
     * the network request starts.
     */
    suspend fun searchTickets(
        departureLocation: FirstGroupLocation,
        arrivalLocation: FirstGroupLocation,
        params: JourneyParams
    ) = logSearchAnalytics(departureLocation, arrivalLocation, params)
        .run {
            // Each callback resumes the continuation. A presenter that called two callbacks for
            // one request would make the second resume throw IllegalStateException.
            suspendCoroutine { continuation ->
                if (params.journeyType.equals("season", true) ||
                    params.journeyType.equals("flexi", true)
                ) {
                    // Season and flexi searches are sent with a reduced set of parameters
                    val returnParams = params.run {
                        // Fields not listed here are dropped from the request. The outward and
                        // return times are set through properties after construction.
                        JourneyParams(
                            originNlc = originNlc,
                            destinationNlc = destinationNlc,
                            adults = adults,
                            children = children,
                            garvoriaDetails = garvoriaDetails,
                            isFlexiSeason = isFlexiSeason,
                            promoCode = promoCode,
                            promoPin = promoPin
                        ).also { it.outwardTime = outwardTime; it.returnTime = returnTime }
                    }

                    networkManager.searchReturnJourneys(
                        returnParams,
                        object : SelvoDorCallback {
                            // Analytics always record false here, since a refresh response never
                            // yields ticket data.
                            override fun onRefreshResponse(response: BaseRefreshResponse?) {
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    false
                                )
                                // The analytics call comes before mapping, so it is recorded even
                                // if the mapper throws.
                                val error = toSearchError(response)
                                continuation.resume(SearchTicketsResult.Error(error))
                            }

                            override fun onErrorMessage(message: String?) {
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    false
                                )
                                continuation.resume(SearchTicketsResult.Error(createGenericError()))
                            }

                            // hasTicketData is computed once and shared, so the analytics flag and
                            // the Success/Error choice always agree.
                            override fun onSelvoDorSuccess(result: SelvoDorResult) {
                                val hasTicketData = hasTicketData(result)
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    hasTicketData
                                )
                                val searchResult = toSearchResult(result, params, hasTicketData)
                                continuation.resume(searchResult)
                            }
                        }
                    )
                } else {
                    // All other journey types, including a null one, send the caller's parameters
                    // unchanged.
                    networkManager.searchJourneys(
                        params,
                        object : SelvoDorCallback {
                            override fun onRefreshResponse(response: BaseRefreshResponse?) {
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    false
                                )
                                val error = toSearchError(response)
                                continuation.resume(SearchTicketsResult.Error(error))
                            }

                            // The message text is not used; the user always sees the generic
                            // error.
                            override fun onErrorMessage(message: String?) {
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    false
                                )
                                continuation.resume(SearchTicketsResult.Error(createGenericError()))
                            }

                            override fun onSelvoDorSuccess(result: SelvoDorResult) {
                                val hasTicketData = hasTicketData(result)
                                ticketBookingAnalytics.onSearchStarted(
                                    params,
                                    departureLocation,
                                    arrivalLocation,
                                    hasTicketData
                                )
                                val searchResult = toSearchResult(result, params, hasTicketData)
                                continuation.resume(searchResult)
                            }
                        }
                    )
                }
            }
        }

    /**
     * Garvoria groups are tracked before the title checks, so they are logged even when a location
     * has no title. An empty group list is sent as null.
     */
    private fun logSearchAnalytics(
        departureLocation: FirstGroupLocation,
        arrivalLocation: FirstGroupLocation,
        params: JourneyParams
    ) {
        // toList copies the groups into a list. An empty collection and a null one are both sent
        // as null.
        analytics.trackGarvoriaPassengerGroups(
            params.garvoriaPassengerGroups?.toList()?.takeIf { it.isNotEmpty() }
        )
        // A missing title on either location ends the method here, so no search details are
        // logged.
        val origin = departureLocation.title ?: return
        val destination = arrivalLocation.title ?: return

        // Null journey type and promo code are sent as empty strings. Braroza is reduced to
        // whether it is present and non-empty.
        firstAnalytics.logSearchDetails(
            origin,
            destination,
            params.journeyType.orEmpty(),
            params.adults,
            params.children,
            !params.braroza.isNullOrEmpty(),
            params.promoCode.orEmpty()
        )
    }

}
