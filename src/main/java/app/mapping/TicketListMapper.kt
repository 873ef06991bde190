package app.mapping

import app.datetime.DateTimeConverter
import converters.JsonStringConverter
import wallet.remote.model.JourneyExtra
import wallet.remote.model.GarvoRiaDto
import rail.booking.SeatPlace
import feedback.SmartCardStatus
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import wallet.remote.model.TicketLegDto
import app.cytania.DeliveryType
import cytania.Journey
import app.cytania.JourneyTicketType
import app.cytania.KmmIdType
import app.cytania.Owner
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PlaceInfo
import app.cytania.PurchaseStatus
import cytania.RefundStatus
import cytania.Ticket
import cytania.TicketType
import cytania.toJourneyType
import app.service.LegEntity
import app.service.TicketDetailsEntity
import app.storage.LegKeys
import app.storage.TicketKeys
import ticket.storage.TicketValidityCalculator

/**
 * Handles the pipeline for mapping and grouping raw [TicketDetailsEntity]
 * records into domain-level [Ticket] objects, including calculation of ticket status
 * and validity dates.
 *
 * This class encapsulates:
 * - Grouping of joined entity rows into distinct tickets.
 * - Mapping of ticket and leg entities into their domain representations.
 * - Decoding of the JSON-encoded fields of a ticket.
 * - Status and season type computation for tickets.
 *
 * The class relies on:
 * - [LegEntityMapper] for `LegEntity` -> `Journey` conversions.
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
    ) = if (entity.legId != null && entity.tripIdAlt != null && entity.isOutward != null && entity.legIndex != null) {
        // The `!!` operators are covered by the null checks in the condition above. If a field is
        // added to that condition, its `!!` here must match it.
        LegEntity(
            id = entity.legId!!,
            ticketId = entity.ticketId,
            operator = entity.operator,
            isOutward = entity.isOutward!!,
            origin = entity.legOrigin,
            destination = entity.legDestination,
            validFrom = entity.legValidFrom,
            validTo = entity.legValidTo,
            passengerCount = entity.legPassengerCount,
            passengerType = entity.legPassengerType,
            ticketParts = entity.legTicketParts,
            legIndex = entity.legIndex!!
        )
    } else null

    /**
     * Builds a domain-level [Ticket] from a raw [TicketDetailsEntity] row
     * and its associated [Journey] legs.
     *
     * Responsibilities:
     * - Map ticket metadata.
     * - Decode the JSON-encoded fields of the row.
     * - Compute ticket validity dates, status and season type.
     */
    private fun buildTicket(entity: TicketDetailsEntity, legs: List<Journey>): Ticket {

        // Legs are split by direction only and keep their group order. Nothing in this method
        // sorts them by legIndex.
        val outwardLegs = legs.filter { it.isOutward }
        val returnLegs = legs.filter { !it.isOutward }
        // The code columns are mapped through each type's `from` factory once here. The results
        // are reused both for the status calculation and for the built Ticket.
        val deliveryType = DeliveryType.from(code = entity.deliveryType)
        val refundStatus = RefundStatus.from(code = entity.refundStatus)
        val originCrs = entity.originCrs
        val originNameAlt = entity.originNameAlt
        val destinationNameAlt = entity.destinationNameAlt
        val destinationPrintName = entity.destinationPrintName

        // The return portion is stored as a JSON string. A null column gives a null PlaceInfo, and
        // decoding is skipped.
        val calculatedReturnPortion: PlaceInfo? =
            entity.returnPortion?.let {
                jsonStringConverter.decode<PlaceInfo>(it)
            }

        // caltaRenStations uses the same null-to-null rule as the return portion above.
        val calculatedCaltaRenStations: PlaceInfo? =
            entity.caltaRenStations?.let {
                jsonStringConverter.decode<PlaceInfo>(it)
            }

        // The same seven entity fields are passed to both resolveStartDate and resolveEndDate, in
        // the same order. Keep the two argument lists in step when changing either one.
        val validFrom = kmmTicketUtils.resolveStartDate(
            originCrs,
            destinationNameAlt,
            originNameAlt,
            destinationPrintName,
            entity.originPrintName,
            entity.destinationCrs,
            entity.ticketTypeCode
        )
        val validTo = kmmTicketUtils.resolveEndDate(
            originCrs,
            destinationNameAlt,
            originNameAlt,
            destinationPrintName,
            entity.originPrintName,
            entity.destinationCrs,
            entity.ticketTypeCode
        )

        // Status is derived from the resolved validFrom/validTo and not from the stored leg dates.
        // It must therefore run after both resolve calls.
        val ticketStatus = kmmTicketUtils.getStatus(
            deliveryType = deliveryType,
            refundStatus = refundStatus,
            departureDate = validFrom,
            arrivalDate = validTo,
            garvoriaAppliedStatus = entity.garvoriaAppliedStatus,
            journeyTicketType = JourneyTicketType.from(code = entity.journeyTicketType).toJourneyType()
        )

        // The season type uses the same refund status and resolved dates as the status above, so
        // the two stay consistent for one ticket.
        val seasonType = kmmTicketUtils.getSeasonType(
            refundStatus = refundStatus,
            departureDate = validFrom,
            arrivalDate = validTo
        )

        // amendable falls back to false when isAmended is null. garvoriaPrintName falls back to an
        // empty string. seasonValidity is always null from this mapper.
        return Ticket(
            id = entity.tripId,
            deliveryType = deliveryType,
            ticketNumber = entity.ticketNumber,
            ticketId = entity.ticketId,
            originName = entity.originName,
            originNlc = entity.originNlc,
            destinationName = entity.destinationName,
            destinationNlc = entity.destinationNlc,
            price = entity.price,
            priceReturn = entity.priceReturn,
            baseTotalFare = entity.baseTotalFare,
            baseTotalFareReturn = entity.baseTotalFareReturn,
            ticketName = entity.ticketName,
            ticketTypeName = entity.ticketTypeName,
            ticketClass = entity.ticketClass,
            refundStatus = refundStatus,
            readyToUseFrom = entity.readyToUseFrom,
            readyToUseTo = entity.readyToUseTo,
            purchaseTimestamp = entity.purchaseTimestamp,
            expiryTimestamp = entity.expiryTimestamp,
            operator = KmmIdType.from(code = entity.operator),
            outwardValidFrom = DateTimeConverter.toInstant(entity.originCrs),
            outwardValidTo = DateTimeConverter.toInstant(entity.destinationNameAlt),
            returnValidFrom = DateTimeConverter.toInstant(entity.originNameAlt),
            returnValidTo = DateTimeConverter.toInstant(entity.destinationPrintName),
            returnDepartureDate = DateTimeConverter.toInstant(entity.returnDepartureTime),
            returnArrivalDate = DateTimeConverter.toInstant(entity.returnArrivalTime),
            seasonStartDate = DateTimeConverter.toInstant(entity.originPrintName),
            seasonEndDate = DateTimeConverter.toInstant(entity.destinationCrs),
            purchaseDate = DateTimeConverter.toInstant(entity.purchaseDateTime),
            transactionId = entity.transactionId,
            bookingReference = entity.bookingReference,
            smartcardCollectionLocation = entity.smartcardCollectionLocation,
            smartcardNumber = entity.smartcardNumber,
            seasonRouteDescription = entity.seasonRouteDescription,
            owner = entity.owner?.let {
                // owner is decoded only when present. A null column leaves owner null rather than
                // creating an empty Owner.
                jsonStringConverter.decode<Owner>(it)
            },
            adultsCount = entity.adultsCount,
            childrenCount = entity.childrenCount,
            purchaseStatus = PurchaseStatus.from(code = entity.purchaseStatus),
            ticketStatusText = entity.ticketStatusText,
            promoCode = entity.promoCode,
            promoAppliedOn = entity.promoAppliedOn,
            promoDescription = entity.promoDescription,
            termsConditions = entity.termsConditions
                ?.let { json ->
                    jsonStringConverter.decode<List<String>>(json)
                },
            isSeason = entity.isSeason,
            seasonType = seasonType,
            isCancellable = entity.isCancellable,
            garvoriaAppliedStatus = entity.garvoriaAppliedStatus,
            isExcess = entity.isExcess,
            excessReference = entity.excessReference,
            collectionReference = entity.collectionReference,
            journeyTicketType = JourneyTicketType.from(code = entity.journeyTicketType),
            isPostSaleActive = entity.isPostSaleActive,
            returnPortion = calculatedReturnPortion,
            caltaRenStations = calculatedCaltaRenStations,
            outwardLegs = outwardLegs,
            returnLegs = returnLegs,
            amendable = entity.isAmended ?: false,
            status = ticketStatus,
            validFrom = validFrom,
            validTo = validTo,
            seasonValidity = null,
            isCojAvailable = entity.isCojAvailable,
            baseTicketCost = entity.baseTicketCost,
            totalFareReturn = entity.totalFareReturn,
            totalFare = entity.totalFare,
            caltaRenTotal = entity.caltaRenTotal,
            baseTicketCostReturn = entity.baseTicketCostReturn,
            ticketCollectionCode = entity.ticketCollectionCode,
            outwardDepartureTime = entity.outwardDepartureTime,
            caltaRenStationList = entity.caltaRenStationList
                ?.let { json ->
                    jsonStringConverter.decode<List<String>>(json)
                },
            garvoriaName = entity.garvoriaName,
            garvoriaPrintName = entity.garvoriaPrintName.orEmpty(),
            ticketDetailBreakdown = entity.ticketDetailBreakdown
                ?.let { json ->
                    jsonStringConverter.decode<List<TicketDetailBreakdown>>(json)
                },
            outwardLegItems = entity.outwardLegItems
                ?.let { json ->
                    jsonStringConverter.decode<List<TicketLegDto>>(json)
                },
            returnLegItems = entity.returnLegItems
                ?.let { json ->
                    jsonStringConverter.decode<List<TicketLegDto>>(json)
                },
            passengerList = entity.outwardSeatPlaces
                ?.let { json ->
                    jsonStringConverter.decode<List<SeatPlace>>(json)
                },
            passengerRtnList = entity.returnSeatPlaces
                ?.let { json ->
                    jsonStringConverter.decode<List<SeatPlace>>(json)
                },
            fromStationName = entity.fromStationName,
            braroZaList = entity.braroZa
                ?.let { json ->
                    jsonStringConverter.decode<List<GarvoRiaDto>>(json)
                },
            seatNumbers = entity.seatNumbers
                ?.let { json ->
                    jsonStringConverter.decode<List<String>>(json)
                },
            ticketPrice = entity.ticketPrice,
            isBikeReserved = entity.isBikeReserved,
            toStationName = entity.toStationName,
            ticketType = TicketType.from(entity.ticketTypeCode),
            returnStatusMessage = entity.returnStatusMessage,
            timeTillDeparture = entity.timeTillDeparture,
            journeyExtra = entity.journeyExtra
                ?.let { json ->
                    jsonStringConverter.decode<JourneyExtra>(json)
                },
            smartCardStatus = entity.smartCardStatus
                ?.let { json ->
                    jsonStringConverter.decode<SmartCardStatus>(json)
                },
            isTicketActive = entity.isTicketActive,
            lastUpdated = entity.lastUpdated,
            collectionNumber = entity.collectionNumber,
            statusMessage = entity.statusMessage,
            isReturnValid = entity.isReturnValid,
            isValid = entity.isValid,
            passFlowDetail = entity.passFlowDetail,
            smartcardDetails = entity.smartcardDetails,
            isReturnTicketActive = entity.isReturnTicketActive
        )
    }


    /**
     * Groups a list of [TicketDetailsEntity] rows into domain [Ticket] models.
     *
     * Steps:
     * 1. Group entity rows by [TicketKeys] (trip, ticket and operator).
     * 2. Within each ticket group, split by [LegKeys] to reconstruct leg structures.
     * 3. Map each distinct leg to a domain [Journey]; rows missing mandatory leg fields are skipped.
     * 4. Build the complete domain [Ticket] from the first row of the group.
     */
    fun groupTickets(model: List<TicketDetailsEntity>): List<Ticket> {
        // Step 1: Group by ticket identity.
        val tickets: Map<TicketKeys, List<TicketDetailsEntity>> =
            model.groupBy {
                // Rows are grouped on trip, ticket and operator together. Two rows with the same
                // ticketId but different tripId or operator therefore become separate tickets.
                TicketKeys(it.tripId, it.ticketId, it.operator)
            }

        // Step 2: For each ticket, reconstruct leg structures.
        return tickets
            .map { ticket ->

                val legs: List<Journey> =
                    ticket
                        .value
                        .groupBy {
                            // legId alone does not identify a leg here. Direction and legIndex are
                            // part of the key, so rows with equal legId but different direction or
                            // index map to distinct Journeys. A null legId forms its own group,
                            // and toLegEntity later discards that group.
                            LegKeys(
                                it.legId,
                                it.ticketId,
                                it.operator,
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

                                // toLegEntity returns null when a row lacks a leg id, tripIdAlt,
                                // direction or leg index. Such rows still count toward the ticket
                                // but contribute no Journey, so a ticket with no usable leg rows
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
