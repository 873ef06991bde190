package app.mapping

import app.datetime.DateTimeConverter
import converters.JsonStringConverter
import wallet.remote.model.JourneyExtra
import wallet.remote.model.GarvoRiaDto
import wallet.remote.model.Amount2
import wallet.remote.model.JourneyItem
import wallet.remote.model.Passenger2
import wallet.remote.model.TicketDetailBreakdownDto
import wallet.remote.model.TicketLegDto
import app.cytania.DeliveryType
import app.cytania.Journey2
import app.cytania.JourneyTicketType
import app.cytania.KmmIdType
import app.cytania.Owner
import app.cytania.PlaceInfo2
import app.cytania.PurchaseStatus
import app.cytania.RefundStatus2
import app.cytania.Ticket2
import app.cytania.TicketType2
import app.service.LegEntity
import app.service.TicketDetailsEntity
import app.storage.LegKeys
import app.storage.TicketKeys
import kotlinx.datetime.Clock
import ticket.storage.TicketValidityCalculator

/**
 * Handles the pipeline for mapping and grouping raw [TicketDetailsEntity]
 * records into domain-level [Ticket2] objects, including calculation of ticket status
 * and validity dates.
 *
 * This class encapsulates:
 * - Grouping of joined entity rows into distinct tickets.
 * - Mapping of ticket and leg entities into their domain representations.
 * - Decoding of the JSON-encoded fields of a ticket.
 * - Status and season type computation for tickets.
 *
 * The class relies on:
 * - [LegEntityMapper] for `LegEntity` -> `Journey2` conversions.
 * - [TicketValidityCalculator] for date and status calculations.
 * - [JsonStringConverter] for JSON decoding of complex fields.
 */
class TicketListMapper(
    private val legEntityMapper: LegEntityMapper,
    private val jsonStringConverter: JsonStringConverter,
    private val kmmTicketUtils: TicketValidityCalculator
) {

    /**
     * Converts a single joined entity row ([TicketDetailsEntity]) into
     * a [LegEntity].
     * Returns `null` if any mandatory fields are missing.
     */
    private fun toLegEntity(
        entity: TicketDetailsEntity,
    ) = if (entity.ticketId != null && entity.tripIdAlt != null && entity.isOutward != null && entity.legIndex != null) {
        // The `!!` operators are covered by the null checks in the condition above. If a field is
        // added to that condition, its `!!` here must match it.
        LegEntity(
            id = entity.ticketId!!,
            ticketId = entity.ticketId!!,
            operator = entity.ticketPortionAlt,
            isOutward = entity.isOutward!!,
            origin = entity.originNameAlt,
            destination = entity.destinationNameAlt,
            validFrom = entity.aimedDepartureTime,
            validTo = entity.aimedArrivalTime,
            passengerCount = null,
            passengerType = entity.mode,
            ticketParts = entity.reservations,
            legIndex = entity.legIndex!!
        )
    } else null

    /**
     * Builds a domain-level [Ticket2] from a raw [TicketDetailsEntity] row
     * and its associated [Journey2] legs.
     *
     * Responsibilities:
     * - Map ticket metadata.
     * - Decode the JSON-encoded fields of the row.
     * - Compute ticket validity dates, status and season type.
     */
    private fun buildTicket(entity: TicketDetailsEntity, legs: List<Journey2>): Ticket2 {

        // Legs are split by direction only and keep their group order. Nothing in this method
        // sorts them by legIndex.
        val outwardLegs = legs.filter { it.isOutward }
        val returnLegs = legs.filter { !it.isOutward }
        // The code columns are mapped through each type's `from` factory once here. The results
        // are reused both for the status calculation and for the built Ticket2.
        val deliveryType = DeliveryType.from(code = entity.delivery_type)
        val refundStatus = RefundStatus2.fromValue(entity.refundStatus)
        val ticketType = TicketType2.from(entity.journeyType)

        // The return portion is stored as a JSON string. A null column gives a null PlaceInfo2, and
        // decoding is skipped.
        val calculatedReturnPortion: PlaceInfo2? =
            entity.returnPortion?.let {
                jsonStringConverter.decode<PlaceInfo2>(it)
            }

        // The same seven entity fields are passed to both resolveStartDate and resolveEndDate, in
        // the same order. Keep the two argument lists in step when changing either one.
        val validFrom = kmmTicketUtils.resolveStartDate(
            entity.validFrom,
            entity.validTo,
            entity.validFromRtn,
            entity.validToRtn,
            entity.readyToUseFrom,
            entity.readyToUseTo,
            entity.ticketTypeCode
        )
        val validTo = kmmTicketUtils.resolveEndDate(
            entity.validFrom,
            entity.validTo,
            entity.validFromRtn,
            entity.validToRtn,
            entity.readyToUseFrom,
            entity.readyToUseTo,
            entity.ticketTypeCode
        )
        val storedValidFrom = DateTimeConverter.toInstant(entity.validFrom)
        val storedValidTo = DateTimeConverter.toInstant(entity.validTo)

        // Status is derived from the stored validity window; a ticket with a refund status counts
        // as used, and one whose end has passed as expired.
        val ticketStatus = kmmTicketUtils.getStatus(
            deliveryType = deliveryType,
            ticketType = ticketType,
            start = storedValidFrom,
            end = storedValidTo,
            isBeforeStart = refundStatus != null,
            isExpired = storedValidTo?.let { it < Clock.System.now() } ?: false
        )

        // The season type uses the same window as the status above, so the two stay consistent
        // for one ticket.
        val seasonType = kmmTicketUtils.getSeasonType(
            ticketType = ticketType,
            start = storedValidFrom,
            end = storedValidTo
        )

        return Ticket2(
            id = entity.id,
            deliveryType = deliveryType,
            bookingReference = entity.booking_reference,
            tripId = entity.tripId,
            originName = entity.originName,
            originPrintName = entity.originPrintName,
            originCrs = entity.originCrs,
            originNlc = entity.originNlc,
            destinationName = entity.destinationName,
            destinationPrintName = entity.destinationPrintName,
            destinationCrs = entity.destinationCrs,
            destinationNlc = entity.destinationNlc,
            ticketTypeName = entity.ticketTypeName,
            ticketTypePrintName = entity.ticketTypePrintName,
            ticketTypeCode = entity.ticketTypeCode,
            ticketTypeJourneyType = ticketType,
            garvoriaName = entity.garvoriaName,
            garvoriaPrintName = entity.garvoriaPrintName,
            bookingPrice = entity.bookingPrice,
            ticketPrice = entity.ticketPrice,
            ticketPortion = KmmIdType.from(code = entity.ticket_portion),
            readyToUseFrom = DateTimeConverter.toInstant(entity.readyToUseFrom),
            readyToUseTo = DateTimeConverter.toInstant(entity.readyToUseTo),
            validFrom = storedValidFrom,
            validTo = storedValidTo,
            purchasedDate = DateTimeConverter.toInstant(entity.purchasedDate),
            ticketNumber = entity.ticketNumber,
            barcodeValue = entity.barcodeValue,
            routeSummary = entity.routeSummary,
            routePrintSummary = entity.routePrintSummary,
            restrictions = entity.restrictions,
            passenger = entity.passenger?.let {
                // owner is decoded only when present. A null column leaves owner null rather than
                // creating an empty Owner.
                jsonStringConverter.decode<Owner>(it)
            },
            adultsCount = entity.adultsCount,
            childrenCount = entity.childrenCount,
            purchaseStatus = PurchaseStatus.from(code = entity.purchaseStatus),
            todCollectionStationName = entity.todCollectionStationName,
            smartcardNumber = entity.smartcardNumber,
            smartcardFulfilmentReference = entity.smartcardFulfilmentReference,
            smartcardCollectionLocation = entity.smartcardCollectionLocation,
            termsAndConditions = entity.termsConditions
                ?.let { json ->
                    jsonStringConverter.decode<List<String>>(json)
                },
            isSeason = entity.isSeason,
            seasonNormalSubType = seasonType,
            isAdvanced = entity.isAdvanced,
            isAmended = entity.isAmended ?: false,
            isExcess = entity.isExcess,
            excessReference = entity.excessReference,
            excessInformation = entity.excessInformation,
            refundStatus = refundStatus,
            isPostSaleActive = entity.isPostSaleActive,
            outwardPortion = entity.outwardPortion?.let { jsonStringConverter.decode<PlaceInfo2>(it) },
            returnPortion = calculatedReturnPortion,
            outwardLegs = outwardLegs,
            returnLegs = returnLegs,
            hasFetchedDetails = entity.hasFetchedDetails ?: false,
            validityStatus = ticketStatus,
            validFromAbsolute = validFrom,
            validToAbsolute = validTo,
            isAdrEligible = null,
            validFromRtn = DateTimeConverter.toInstant(entity.validFromRtn),
            validToRtn = DateTimeConverter.toInstant(entity.validToRtn),
            readyToUseFromRtn = DateTimeConverter.toInstant(entity.readyToUseFromRtn),
            readyToUseToRtn = DateTimeConverter.toInstant(entity.readyToUseToRtn),
            discountPercent = entity.discountPercent,
            baseTotalFare = entity.baseTotalFare,
            totalFare = entity.totalFare,
            baseTotalFareReturn = entity.baseTotalFareReturn,
            totalFareReturn = entity.totalFareReturn,
            promoAppliedOn = entity.promoAppliedOn,
            isPromoApplied = entity.isPromoApplied,
            breakJourney = entity.breakJourney,
            reservationTypes = entity.reservationTypes?.let { jsonStringConverter.decode<List<String>>(it) },
            price = entity.price?.let { jsonStringConverter.decode<Amount2>(it) },
            status = entity.status,
            bookingDate = entity.bookingDate,
            context = entity.context.orEmpty(),
            departureDateTime = entity.departureDateTime,
            ticketCollectionCode = entity.ticketCollectionCode,
            statusMessage = entity.statusMessage,
            journeyList = entity.journeyList?.let { jsonStringConverter.decode<List<JourneyItem>>(it) },
            outwardLegsNew = entity.legsOutward
                ?.let { json ->
                    jsonStringConverter.decode<List<TicketLegDto>>(json)
                },
            returnLegsNew = entity.legsReturn
                ?.let { json ->
                    jsonStringConverter.decode<List<TicketLegDto>>(json)
                },
            outwardSeatPlaces = entity.outwardSeatPlaces
                ?.let { json ->
                    jsonStringConverter.decode<List<Passenger2>>(json)
                },
            returnSeatPlaces = entity.returnSeatPlaces
                ?.let { json ->
                    jsonStringConverter.decode<List<Passenger2>>(json)
                },
            braroZaList = entity.brarozaList
                ?.let { json ->
                    jsonStringConverter.decode<List<GarvoRiaDto>>(json)
                },
            smartCardStatus = entity.smartCardStatus,
            journeyTicketType = JourneyTicketType.from(code = entity.journeyTicketType),
            ticketDetailBreakDown = entity.ticketDetailBreakDown
                ?.let { json ->
                    jsonStringConverter.decode<TicketDetailBreakdownDto>(json)
                },
            caltaRenTotalCost = entity.caltaRenTotalCost,
            isBikeReserved = entity.isBikeReserved,
            caltaRenStations = entity.caltaRenStations
                ?.let { json ->
                    jsonStringConverter.decode<List<String>>(json)
                },
            outwardDepartureTime = entity.outwardDepartureTime,
            returnDepartureTime = entity.returnDepartureTime,
            seasonRouteDescription = entity.seasonRouteDescription,
            isCojAvailable = entity.isCojAvailable,
            isCancellable = entity.isCancellable,
            channel = entity.channel,
            zipBookingRefNumber = entity.zipBookingRefNumber,
            baseTicketCost = entity.baseTicketCost,
            journeyExtra = entity.journeyExtras
                ?.let { json ->
                    jsonStringConverter.decode<JourneyExtra>(json)
                },
            isDelayCancelInProgress = entity.isDelayCancelInProgress
        )
    }


    /**
     * Groups a list of [TicketDetailsEntity] rows into domain [Ticket2] models.
     *
     * Steps:
     * 1. Group entity rows by [TicketKeys] (ticket, trip and portion).
     * 2. Within each ticket group, split by [LegKeys] to reconstruct leg structures.
     * 3. Map each distinct leg to a domain [Journey2]; rows missing mandatory leg fields are skipped.
     * 4. Build the complete domain [Ticket2] from the first row of the group.
     */
    fun mapToTickets(model: List<TicketDetailsEntity>): List<Ticket2> {
        // Step 1: Group by ticket identity.
        val tickets: Map<TicketKeys, List<TicketDetailsEntity>> =
            model.groupBy {
                // Rows are grouped on ticket, trip and portion together. Two rows with the same
                // ticket id but different tripId or portion therefore become separate tickets.
                TicketKeys(it.id, it.tripId, it.ticket_portion)
            }

        // Step 2: For each ticket, reconstruct leg structures.
        return tickets
            .map { ticket ->

                val legs: List<Journey2> =
                    ticket
                        .value
                        .groupBy {
                            // The leg's ticket id alone does not identify a leg here. Direction and legIndex are
                            // part of the key, so rows with equal legId but different direction or
                            // index map to distinct Journeys. A null ticket id forms its own group,
                            // and toLegEntity later discards that group.
                            LegKeys(
                                it.ticketId,
                                it.tripIdAlt,
                                it.ticketPortionAlt,
                                it.isOutward,
                                it.legIndex
                            )
                        }
                        .flatMap { it ->
                            buildList {
                                // Rows that share the same LegKeys describe the same leg, so only
                                // the first row of each leg group is mapped. Any extra rows for
                                // that leg add nothing and are dropped, which keeps a leg from
                                // being emitted twice.
                                val entity = it.value
                                    .firstOrNull()
                                    ?.let { row -> toLegEntity(row) }

                                // toLegEntity returns null when a row lacks a leg ticket id, tripIdAlt,
                                // direction or leg index. Such rows still count toward the ticket
                                // but contribute no Journey2, so a ticket with no usable leg rows
                                // ends up with empty leg lists.
                                if (entity != null) {
                                    // Conversion to the domain goes through LegEntityMapper. Its
                                    // date parsing and ticketParts decoding therefore also apply
                                    // to legs built from joined rows.
                                    add(legEntityMapper
                                        .toDomain(
                                            entity
                                        )
                                    )
                                }
                            }
                        }

                // Each ticket group yields a one-element list that may hold null. The final
                // flatMap with filterNotNull removes those nulls, so the result never contains
                // null tickets.
                buildList {
                    add(
                        element = ticket
                            .value
                            .firstOrNull()
                            ?.let {
                                // Ticket-level fields are read only from the first row of the
                                // group. This assumes every row of one ticket carries the same
                                // ticket columns, with only the leg columns varying.
                                buildTicket(
                                    it,
                                    legs
                                )
                            }
                    )
                }
            }
            .flatMap { it.filterNotNull() }
    }
}
