/*
 * Builds WelviDexLinkRequestDto request bodies for claim links and ticket links. Customer fields
 * come from CustomerDetails and are read again on every call, and the deep link comes from
 * KmmConfig. createWelviDexLink sends one journey built from the booking ticket, plus ticket
 * entries mapped from the TicketEntity list. createTicketLink sends a journey only when
 * mapProducts allows it and takes its ticket list ready-made, for example from mapTicketActions or
 * mapClaimActions. An empty input list gives an empty ticket list, while a null list comes back as
 * null.
 */
package welvidex

import app.account.CustomerDetails
import app.claims.WelviDexClaimRequest
import app.claims.WelviDexTicketRequest
import app.claims.Price
import app.welvidex.model.WelviDexLinkRequestDto
import app.cytania.Ticket2
import app.service.BookingTicket
import app.service.TicketEntity
import welvidex.remote.models.CustomerDto
import welvidex.remote.models.WelviDexTicketDto
import welvidex.remote.models.JourneyDto
import welvidex.remote.models.StationDto
import journey.JourneyInfoMapper
import kmm.config.KmmConfig

class WelviDexLinkMapper(private val customerInfoProvider: CustomerDetails,
                           private val kmmConfig: KmmConfig,
                           private val journeyInfoMapper: JourneyInfoMapper
                           ) {

    // No journey is sent for stations listed in PlanStationCodes or when a route or ticket code is missing
    private fun mapProducts(products: Price): List<JourneyDto>? {
        // The station code list is fetched again for each side. If the origin or the destination
        // is in the list, the request gets a null journey.
        if(products.origin.code in PlanStationCodes.getCodes() ||
            products.destination.code in PlanStationCodes.getCodes()) {
            return null
        }
        // Both null and "" count as missing, so either one leaves out the journey.
        if(products.routeCode.isNullOrEmpty() || products.ticketCode.isNullOrEmpty()) {
            return null
        }
        // The journey is always sent as a list of exactly one element.
        return listOf(journeyInfoMapper.map(products))
    }

    /**
     * Copies the NLC, name and CRS for each station, plus the journey date and time.
     */
    private fun mapClaim(claim: BookingTicket): JourneyDto {
        return JourneyDto(
                StationDto(claim.originNlc, claim.originName, claim.originCrs),
                StationDto(claim.destinationNlc, claim.destinationName, claim.destinationCrs),
                claim.journeyDate,
                claim.journeyTime
        )
    }

    /**
     * The first field here is the request type (a claim that stands), as createTicketLink sends its
     * own. Ticket and customer id fields are always sent as null.
     */
    fun createWelviDexLink(welviDexLinkRequestInfo: WelviDexClaimRequest,
                             claimsTicketActions: List<TicketEntity>,
                             claim: BookingTicket): WelviDexLinkRequestDto {
        // Unlike createTicketLink, this one fills in the claim reference, always sends exactly one
        // journey and keeps each ticket's route code.
        return WelviDexLinkRequestDto(
                welviDexLinkRequestInfo.requestType.name,
                welviDexLinkRequestInfo.bookingReference,
                welviDexLinkRequestInfo.claimReference,
                welviDexLinkRequestInfo.purchaseDate,
                kmmConfig.deepLinkUrl,
                listOf(mapClaim(claim)),
                claimsTicketActions.map { WelviDexTicketDto(
                        null,
                        it.originNlc,
                        it.destinationNlc,
                        it.routeCode,
                        it.priceInPence
                )},
                CustomerDto(
                        null,
                        customerInfoProvider.customerId,
                        customerInfoProvider.customerEmail,
                        customerInfoProvider.customerFirstName,
                        customerInfoProvider.customerLastName
                )
        )
    }

    /**
     * The claim reference is always null here. The journey can be null through mapProducts, and
     * the ticket list is passed through unchanged, including when it is null.
     */
    fun createTicketLink(welviDexTicketLinkInfo: WelviDexTicketRequest,
                         list: List<WelviDexTicketDto>?)
            : WelviDexLinkRequestDto {
        return WelviDexLinkRequestDto(
                welviDexTicketLinkInfo.requestType.name,
                welviDexTicketLinkInfo.bookingReference,
                null,
                welviDexTicketLinkInfo.purchaseDate,
                kmmConfig.deepLinkUrl,
                journey = mapProducts(welviDexTicketLinkInfo.price),
                list,
                CustomerDto(
                        null,
                        customerInfoProvider.customerId,
                        customerInfoProvider.customerEmail,
                        customerInfoProvider.customerFirstName,
                        customerInfoProvider.customerLastName
                )
        )
    }

    /**
     * The route code is always null. The price is the ticket price for an e-ticket and the booking
     * price otherwise.
     */
    fun mapTicketActions(actions: List<Ticket2>?): List<WelviDexTicketDto>? {
        return actions?.map {
            WelviDexTicketDto(
                    null,
                    it.originNlc,
                    it.destinationNlc,
                    null,
                    priceInPence = if (it.isETicket) it.ticketPrice else it.bookingPrice
            )
        }
    }

    /**
     * Builds entries of the same shape as the ticket list inside createWelviDexLink, keeping the
     * route code and the price in pence.
     */
    fun mapClaimActions(actions: List<TicketEntity>?): List<WelviDexTicketDto>? {
        return actions?.map {
            WelviDexTicketDto(
                    null,
                    it.originNlc,
                    it.destinationNlc,
                    it.routeCode,
                    it.priceInPence
            )
        }
    }

}
