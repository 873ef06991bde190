/*
 * Converts ticket DTOs of type Ticket2 into the Attributes model. attributesOfResponse and
 * attributesOfWallet both unwrap their ticket list and pass it to attributesOf. attributesOf
 * groups the tickets by delivery type and runs each group through mapTicketsOfType with the
 * converter for that type. Each converter copies DTO fields into its target model and reuses
 * shared helpers for departure info, legs, reservations, journey details, fare breakdowns and
 * barcodes. A ticket whose conversion throws is logged, reported in some cases, and dropped, so
 * one bad ticket does not stop the others.
 */
package app.ticket.mapping

import app.cytania.BookingDetails
import app.cytania.DeliveryType
import app.cytania.Owner
import app.cytania.PlaceInfo2
import app.cytania.Ticket2
import app.cytania.Wallet2
import com.selridex.app.model.Addon
import com.selridex.app.model.PassengerBus
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.OutwardPassengerSummary
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.ReturnPassengerSummary
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toDiscountMappedDeliveryType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toDiscountMappedTicketPortion
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyDetailTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyTimeTableListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Passenger
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.CaltaRenBarcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toRefundStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TicketGarvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TicketSeatPlaces
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Voucher
import app.util3.CrashReporter
import logging.Logger
import wallet.remote.model.JourneyDetail
import wallet.remote.model.JourneyTimeTableList
import wallet.remote.model.Passenger2
import wallet.remote.model.CaltaRenDetail
import wallet.remote.model.GarvoRiaDto
import wallet.remote.model.CaltaRenReservation
import wallet.remote.model.ReservationDto
import wallet.remote.model.TicketDetailBreakdownDto
import wallet.remote.model.TicketLegDto

/**
 * Holds a PortionMapper, used only by toTicket to parse the portion of e-tickets that are not seat
 * reservations, and a CrashReporter, used by mapTicketsOfType to report failed conversions; no
 * other state is kept.
 */
class TicketAttributesMapper(
    private val ticketPortionMapper: PortionMapper,
    private val crashReporter: CrashReporter
) {

    /**
     * Groups tickets by deliveryType, then maps five of those groups: E_TICKET, TOD,
     * DIRECT_FULFILMENT, ACTION_LIST and ADDON. A ticket with any other delivery type lands in a
     * group that is never read, so it is absent from the result. Input order is kept within each
     * group. An empty input yields Attributes with five empty lists plus the two null slots.
     */
    fun attributesOf(tickets: List<Ticket2>): Attributes {
        val ticketsGroupedByDeliveryType = tickets.groupBy { it.deliveryType }
        // The guard keeps tickets[0] from throwing on an empty list; only the first ticket's
        // journeyList is logged.
        if (tickets.isNotEmpty()) {
            Logger.d("%s%s",
                "journey list",
                tickets[0].journeyList)
        }
        println("ticketstickets___${tickets.isEmpty()}")
        // Each group is mapped independently, so a failing ticket affects only its own entry in
        // its own list.
        val eTickets = mapTicketsOfType(
            map = ticketsGroupedByDeliveryType,
            type = DeliveryType.E_TICKET,
            mapper = { dto -> toTicket(dto) }
        )

        val todTickets = mapTicketsOfType(
            map = ticketsGroupedByDeliveryType,
            type = DeliveryType.TOD,
            mapper = { dto -> toTodTicket(dto) }
        )
        val directFulfilmentTickets = mapTicketsOfType(
            map = ticketsGroupedByDeliveryType,
            type = DeliveryType.DIRECT_FULFILMENT,
            mapper = { dto -> toDirectFulfilmentTicket(dto) }
        )

        val actionListTickets = mapTicketsOfType(
            map = ticketsGroupedByDeliveryType,
            type = DeliveryType.ACTION_LIST,
            mapper = { dto -> toActionListTicket(dto) }
        )
        val addOnTickets = mapTicketsOfType(
            map = ticketsGroupedByDeliveryType,
            type = DeliveryType.ADDON,
            mapper = { dto -> toAddon(dto) }
        )

        // Arguments are positional, so their order must follow the Attributes constructor; the
        // second and fifth slots are always null from this mapper.
        return Attributes(
            eTickets,
            null,
            addOnTickets,
            todTickets,
            null,
            actionListTickets,
            directFulfilmentTickets
        )
    }

    /**
     * Same result as calling attributesOf on response.tickets directly.
     */
    fun attributesOfResponse(response: BookingDetails): Attributes {
        val ticketsDtos: List<Ticket2> = response.tickets
        return attributesOf(ticketsDtos)
    }

    /**
     * Same path as attributesOfResponse, only the ticket list comes from the wallet response.
     */
    fun attributesOfWallet(walletResponse: Wallet2): Attributes {
        return attributesOf(walletResponse.tickets)
    }

    /**
     * Looks up the group for type and applies mapper to each ticket in order; a missing group
     * gives an empty list rather than null. The mapper runs inside mapNotNull, so a ticket whose
     * mapping throws becomes null and is dropped. For example, with three TOD tickets where the
     * second throws, the result holds the first and third.
     */
    private fun <T> mapTicketsOfType(
        map: Map<DeliveryType, List<Ticket2>>,
        type: DeliveryType,
        mapper: (Ticket2) -> T
    ): List<T> {
        return map[type]?.mapNotNull { dto ->
            try {
                mapper(dto)
            } catch (e: TicketException) {
                Logger.d(e.message.toString())
                if (dto.isDetailApi == true) {
                    crashReporter.report(e)
                }
                null
            } catch (t: Throwable) {
                Logger.e(t)
                crashReporter.report(t)
                null
            }
        } ?: listOf()
    }

    /**
     * Requires at least one of outwardPortion or returnPortion; when both are null it throws
     * TicketException, which mapTicketsOfType turns into a skipped ticket.
     */
    private fun toActionListTicket(dto: Ticket2): ActionListTicket {
        // a type ActionListTicket must have outward or return portion details
        if (dto.outwardPortion == null && dto.returnPortion == null) {
            val message =
                "KmmTicket id=${dto.toSnapshot()}, type=${dto.deliveryType.value} skipped. Ticket is missing details."
            throw TicketException(message)
        }
        // For seat reservations the advance seat reservation slot reuses the outward portion's
        // departure info; otherwise it stays null. A null isSeatReservation counts as false.
        val included = dto.isSeatReservation == true
        val advanceSeatReservation = if (included) toTodDepartureInfo(dto.outwardPortion) else null
        val originName = dto.originName
        val destinationName = dto.destinationName
        // Arguments are positional and the fourth slot is always null. Prices stay nullable here
        // and are converted with toInt only when present.
        val ticket = ActionListTicket(
            dto.id,
            dto.purchaseStatus?.value,
            dto.bookingReference,
            null,
            dto.ticketTypeJourneyType?.value,
            dto.purchasedDate?.toString(),
            originName,
            destinationName,
            dto.smartcardCollectionLocation,
            dto.smartcardNumber,
            toTodDepartureInfo(dto.outwardPortion),
            toTodDepartureInfo(dto.returnPortion),
            advanceSeatReservation,
            dto.ticketPrice?.toInt(),
            dto.tripId.toInt(),
            dto.refundStatus?.value?.toRefundStatus(),
            dto.bookingPrice?.toInt(),
            dto.isAdrEligible,
            dto.originNlc,
            dto.originCrs,
            dto.destinationCrs,
            dto.destinationNlc,
            dto.journeyTicketType
        )

        return ticket
    }

    /**
     * The passenger is wrapped in PassengerBus only when a full name exists; a missing passenger
     * or name yields null rather than an empty PassengerBus.
     */
    private fun toAddon(dto: Ticket2): Addon {
        return Addon(
            dto.id,
            dto.purchasedDate?.toString(),
            dto.readyToUseFrom?.toString(),
            dto.readyToUseTo?.toString(),
            dto.ticketTypeName,
            dto.passenger?.ageGroup?.value,
            dto.originPrintName,
            dto.passenger?.fullName?.let {
                PassengerBus(
                    it
                )
            }
        )
    }

    /**
     * ADULT and CHILD map directly, while null and every other value become UNKNOWN.
     */
    private fun toAgeGroup(ageGroup: Owner.PassengerAgeGroup?): Ticket.AgeGroup {
        if (ageGroup == null) return Ticket.AgeGroup.UNKNOWN
        return when (ageGroup) {
            Owner.PassengerAgeGroup.ADULT -> Ticket.AgeGroup.ADULT
            Owner.PassengerAgeGroup.CHILD -> Ticket.AgeGroup.CHILD
            else -> Ticket.AgeGroup.UNKNOWN
        }
    }

    /**
     * The type is chosen by precedence: isAdvanced beats isSeason, and FLEXIBLE is the fallback. A
     * ticket flagged both advanced and season is therefore ADVANCE. Only whether the result is
     * FLEXIBLE is passed on to the model.
     */
    private fun toDirectFulfilmentTicket(dto: Ticket2): DirectFulfillmentTicket {
        val type = if (dto.isAdvanced == true) {
            Ticket.TicketType.ADVANCE
        } else if (dto.isSeason == true) {
            Ticket.TicketType.SEASON
        } else {
            Ticket.TicketType.FLEXIBLE
        }
        // Arguments are positional, so their order must match the DirectFulfillmentTicket
        // constructor. Unlike the TOD mapping, ticketPrice and baseTicketCost default to 0,
        // smartcardCollectionLocation to an empty string and caltaRenStations to an empty list.
        // The season slot reuses the outward departure info only for season tickets. Journey
        // details come from the first journeyList entry only.
        return DirectFulfillmentTicket(
            dto.id,
            dto.purchaseStatus?.value,
            dto.bookingReference,
            dto.ticketTypeName,
            dto.ticketTypeJourneyType?.value,
            dto.purchasedDate?.toString(),
            dto.originName,
            dto.destinationName,
            dto.smartcardFulfilmentReference,
            dto.smartcardNumber,
            toTodDepartureInfo(dto.outwardPortion),
            dto.outwardLegsNew?.let { toLegs(it) },
            toTodDepartureInfo(dto.returnPortion),
            dto.returnLegsNew?.let { toLegs(it) },
            if (dto.isSeason == true) toTodDepartureInfo(dto.outwardPortion) else null,
            dto.ticketPrice?.toInt() ?: 0,
            dto.adultsCount?.toInt(),
            dto.childrenCount?.toInt(),
            dto.tripId.toInt(),
            dto.refundStatus?.value?.toRefundStatus(),
            dto.bookingPrice?.toInt(),
            dto.isAdrEligible,
            dto.originNlc,
            dto.destinationNlc,
            dto.originCrs,
            dto.destinationCrs,
            dto.reservationTypes,
            dto.deliveryType,
            dto.excessReference,
            dto.departureDateTime,
            dto.journeyList?.firstOrNull()?.outwardJourney?.let { toJourneyDetail(it) },
            dto.journeyList?.firstOrNull()?.returnJourney?.let { toJourneyDetail(it) },
            dto.braroZaList?.toTicketBraroza(),
            dto.validFrom?.toString(),
            dto.validTo?.toString(),
            dto.validFromRtn?.toString(),
            dto.validToRtn?.toString(),
            dto.readyToUseFrom?.toString(),
            dto.readyToUseTo?.toString(),
            dto.readyToUseFromRtn?.toString(),
            dto.readyToUseToRtn?.toString(),
            type == Ticket.TicketType.FLEXIBLE,
            dto.smartCardStatus,
            dto.statusMessage,
            dto.journeyTicketType,
            dto.smartcardCollectionLocation ?: "",
            toTicketDetailBreakdown(dto.ticketDetailBreakDown),
            dto.caltaRenTotalCost,
            dto.isBikeReserved,
            dto.caltaRenStations ?: emptyList(),
            dto.isSeason == true,
            dto.ticketTypeCode,
            dto.seasonRouteDescription,
            dto.baseTicketCost?.toInt() ?: 0,
            dto.isCancellable,
            dto.isCojAvailable,
            dto.channel,
            dto.zipBookingRefNumber,
            dto.isDelayCancelInProgress,
            dto.context
        )
    }

    /**
     * Copies a JourneyDetail field by field; only the timetable goes through toJourneyTimeTable,
     * so a null timetable stays null.
     */
    private fun toJourneyDetail(detail: JourneyDetail): JourneyDetailTicket {
        return JourneyDetailTicket(
            ticketType = detail.ticketType,
            ticketCost = detail.ticketCost,
            baseTicketCost = detail.baseTicketCost,
            journeyType = detail.journeyType,
            classType = detail.classType,
            routeDescription = detail.routeDescription,
            ticketCode = detail.ticketCode,
            ticketPortion = detail.ticketPortion,
            outwardFareExpirationDate = detail.outwardFareExpirationDate,
            returnFareExpirationDate = detail.returnFareExpirationDate,
            journeyTimeTableList = toJourneyTimeTable(detail.journeyTimeTableList),
            discountPercentage = detail.discountPercentage,
            isPromoApplied = detail.isPromoApplied
        )
    }

    /**
     * Null in gives null out; otherwise the five timetable fields are copied unchanged.
     */
    private fun toJourneyTimeTable(timetable: JourneyTimeTableList?): JourneyTimeTableListTicket? {
        return timetable?.let {
            JourneyTimeTableListTicket(
                journeyDirection = it.journeyDirection,
                arrivalTime = it.arrivalTime,
                departureTime = it.departureTime,
                noOfChanges = it.noOfChanges,
                duration = it.duration
            )
        }
    }

    /**
     * Extension on the DTO list used for braroZaList by the direct-fulfilment, e-ticket and TOD
     * converters; each caller skips it when that list is null, leaving null in the model.
     */
    fun List<GarvoRiaDto>.toTicketBraroza(): List<TicketGarvoria> {
        // Order is kept, giving one TicketGarvoria per input garvoria.
        return map { garvoria ->
            TicketGarvoria(
                passengerId = garvoria.passengerId,
                code = garvoria.code,
                description = garvoria.description,
                adults = garvoria.adults,
                children = garvoria.children
            )
        }
    }

    /**
     * Builds one seat place per passenger, in order. passengerCode prefers passengerType and falls
     * back to age only when passengerType is null. toTicket passes an empty list when seat places
     * are null, which gives an empty result.
     */
    fun toTicketSeatPlaces(dtoList: List<Passenger2>): List<TicketSeatPlaces> {
        return dtoList.map {
            TicketSeatPlaces(
                number = it.seatNumber,
                passengerName = it.name,
                passengerCode = it.passengerType ?: it.age,
                routePrintSummary = it.zone,
                preferenceMatchedStatus = it.type,
                coach = it.coach,
                barcode = it.place,
                passengerId = it.existId
            )
        }
    }

    /**
     * cost is the detail's totalCostAllPassengers turned into text, so every barcode from the same
     * detail carries the same total, not a per-reservation share; a null total gives a null cost.
     */
    fun toCaltaRenBarcodes(caltaRenDetails: List<CaltaRenDetail>?): List<CaltaRenBarcode> {
        // Barcodes from all plus-bus details are flattened into one list. Each reservation takes
        // its detail's fare, passenger and stations, so a detail with 3 reservations yields 3
        // entries. A null list, or null reservations for a detail, gives an empty contribution.
        return caltaRenDetails?.flatMap { station ->
            station.caltaRenReservation?.map { reservation: CaltaRenReservation ->
                CaltaRenBarcode(
                    ticketableFareId = station.ticketableFareId,
                    barcode = reservation.barcode,
                    barcodeUtnCode = reservation.id,
                    passengerCode = station.passengerId,
                    departureTime = station.departureTime,
                    cost = station.totalCostAllPassengers?.toString(),
                    destination = station.destination,
                    walletOriginCrs = station.walletOriginCrs,
                    walletOrigin = station.walletOrigin,
                    walletDestination = station.walletDestination,
                    walletDestinationCrs = station.walletDestinationCrs
                )
            } ?: listOf()
        } ?: listOf()
    }

    /**
     * Builds the e-ticket model. For seat reservations the portion is left null and the
     * PortionMapper is not called; otherwise the DTO's ticket portion value is parsed. Outward
     * legs are mapped twice: once as restriction legs, whose first aimed departure time fills the
     * departure slot, and once as plain legs.
     */
    private fun toTicket(dto: Ticket2): Ticket {
        val included = dto.isSeatReservation == true
        val portion = if (included) null else ticketPortionMapper.parsePortion(dto.ticketPortion.value())
        val legs = dto.outwardLegsNew?.let { toRestrictionLegs(it) }
        // Same precedence as the other converters: ADVANCE, then SEASON, then FLEXIBLE. Here the
        // full type is stored, not just a flexible flag.
        val type = if (dto.isAdvanced == true) {
            Ticket.TicketType.ADVANCE
        } else if (dto.isSeason == true) {
            Ticket.TicketType.SEASON
        } else {
            Ticket.TicketType.FLEXIBLE
        }
        // Arguments are positional; the third and fourth slots are always null. A Passenger is
        // always built, with both fields null when the DTO has no passenger. Outward and return
        // barcodes come from journeyExtra and are empty when any step of that chain is null.
        val ticket = Ticket(
            dto.id,
            dto.bookingReference,
            null,
            null,
            dto.tripId.toInt(),
            dto.isExcess,
            dto.excessReference,
            dto.originName,
            dto.originPrintName,
            dto.destinationName,
            dto.destinationPrintName,
            dto.originCrs,
            dto.originNlc,
            dto.destinationCrs,
            dto.destinationNlc,
            dto.ticketTypeName,
            dto.ticketTypePrintName,
            portion,
            dto.garvoriaPrintName,
            dto.routePrintSummary,
            dto.routeSummary,
            dto.garvoriaName,
            dto.restrictions,
            dto.readyToUseFrom?.toString(),
            dto.readyToUseTo?.toString(),
            dto.readyToUseFromRtn?.toString(),
            dto.readyToUseToRtn?.toString(),
            dto.validFrom?.toString(),
            dto.validTo?.toString(),
            dto.validFromRtn?.toString(),
            dto.validToRtn?.toString(),
            legs?.firstOrNull()?.aimedDepartureTime,
            dto.ticketPrice?.toInt() ?: 0,
            dto.purchasedDate?.toString(),
            dto.ticketNumber,
            toAgeGroup(dto.passenger?.ageGroup),
            type,
            dto.barcodeValue,
            legs,
            dto.outwardLegsNew?.let { toLegs(it) },
            dto.returnLegsNew?.let { toLegs(it) },
            dto.termsAndConditions,
            Passenger(
                dto.passenger?.photoCardNumber,
                dto.passenger?.fullName
            ),
            dto.ticketTypeCode ?: "",
            dto.departureDateTime,
            dto.breakJourney,
            dto.reservationTypes,
            toTicketDetailBreakdown(dto.ticketDetailBreakDown),
            dto.caltaRenTotalCost,
            dto.caltaRenStations,
            dto.isBikeReserved,
            dto.isCancellable,
            dto.isCojAvailable,
            dto.channel,
            dto.zipBookingRefNumber,
            dto.refundStatus?.value?.toRefundStatus(),
            dto.adultsCount,
            dto.childrenCount,
            dto.journeyList?.firstOrNull()?.outwardJourney?.let { toJourneyDetail(it) },
            dto.journeyList?.firstOrNull()?.returnJourney?.let { toJourneyDetail(it) },
            toTicketSeatPlaces(dto.outwardSeatPlaces ?: listOf()),
            toTicketSeatPlaces(dto.returnSeatPlaces ?: listOf()),
            dto.context,
            dto.status,
            dto.braroZaList?.toTicketBraroza(),
            toCaltaRenBarcodes(dto.journeyExtra?.outwardJourneyExtra?.caltaRenDtls),
            toCaltaRenBarcodes(dto.journeyExtra?.returnJourneyExtra?.caltaRenDtls),
            dto.isDelayCancelInProgress,
            dto.bookingPrice ?: 0L,
            dto.isAdrEligible,
            dto.ticketTypeJourneyType?.value,
            dto.journeyTicketType
        )
        // isAmended is set after construction, not through the constructor; a null flag becomes
        // false.
        ticket.isAmended = dto.isAmended ?: false
        return ticket
    }

    /**
     * Builds one RestrictionLeg per DTO leg, in order. Coach, seat, reservation type and
     * placeReserved all come from the first reservation and its first place. Later reservations
     * are ignored, and a leg with none gets nulls in those fields.
     */
    private fun toRestrictionLegs(list: List<TicketLegDto>): List<RestrictionLeg> {
        val mapped = mutableListOf<RestrictionLeg>()

        for (leg: TicketLegDto in list) {
            // res and place may each be null; the safe calls let a leg with no reservations or no
            // places still map.
            val res = leg.reservations?.firstOrNull()
            val place = res?.places?.firstOrNull()

            mapped.add(
                RestrictionLeg(
                    originName = leg.originName ?: "",
                    destinationName = leg.destinationName ?: "",
                    mode = leg.mode,
                    aimedDepartureTime = leg.aimedDepartureTime,
                    aimedArrivalTime = leg.aimedArrivalTime,
                    operator = leg.operator,
                    coach = place?.coach,
                    seat = place?.placeId,
                    type = leg.reservations?.firstOrNull()?.type,
                    placeReserved = res?.placeReserved,
                    originStationCrs = leg.departureStationCrs,
                    destinationStationCrs = leg.arrivalStationCrs
                )
            )
        }
        return mapped
    }

    /**
     * Uses the same type precedence, but only the flexible flag and the season flag reach the
     * model. Prices stay nullable, while bookingPrice defaults to 0. Leg lists are copied into
     * mutable lists, and the two slots after the season info are always null.
     */
    private fun toTodTicket(dto: Ticket2): TodTicket {
        val isSeasonTicket = dto.isSeason == true
        val type = if (dto.isAdvanced == true) {
            Ticket.TicketType.ADVANCE
        } else if (dto.isSeason == true) {
            Ticket.TicketType.SEASON
        } else {
            Ticket.TicketType.FLEXIBLE
        }

        return TodTicket(
            dto.id,
            dto.bookingReference,
            dto.ticketTypeName,
            dto.ticketTypeCode,
            dto.seasonRouteDescription,
            dto.ticketTypeJourneyType?.value,
            dto.purchasedDate?.toString(),
            dto.originPrintName,
            dto.originNlc,
            dto.originCrs,
            dto.destinationPrintName,
            dto.destinationNlc,
            dto.destinationCrs,
            dto.todCollectionStationName,
            toTodDepartureInfo(dto.outwardPortion),
            toTodDepartureInfo(dto.returnPortion),
            if (isSeasonTicket) toTodDepartureInfo(dto.outwardPortion) else null,
            null,
            null,
            dto.ticketPrice?.toInt(),
            dto.baseTicketCost?.toInt(),
            dto.tripId.toInt(),
            dto.adultsCount?.toInt(),
            dto.childrenCount?.toInt(),
            dto.departureDateTime,
            dto.ticketCollectionCode,
            dto.caltaRenStations,
            dto.caltaRenTotalCost,
            toTicketDetailBreakdown(dto.ticketDetailBreakDown),
            dto.isBikeReserved,
            dto.isCancellable,
            dto.isCojAvailable,
            dto.channel,
            dto.zipBookingRefNumber,
            type == Ticket.TicketType.FLEXIBLE,
            dto.refundStatus?.value?.toRefundStatus(),
            dto.bookingPrice ?: 0L,
            dto.reservationTypes,
            dto.isAdrEligible,
            dto.journeyList?.firstOrNull()?.outwardJourney?.let { toJourneyDetail(it) },
            dto.journeyList?.firstOrNull()?.returnJourney?.let { toJourneyDetail(it) },
            dto.outwardLegsNew?.let { toLegs(it).toMutableList() },
            dto.returnLegsNew?.let { toLegs(it).toMutableList() },
            dto.braroZaList?.toTicketBraroza(),
            dto.readyToUseFrom?.toString(),
            dto.readyToUseTo?.toString(),
            dto.readyToUseFromRtn?.toString(),
            dto.readyToUseToRtn?.toString(),
            dto.validFrom?.toString(),
            dto.validTo?.toString(),
            dto.validFromRtn?.toString(),
            dto.validToRtn?.toString(),
            dto.status,
            dto.isDelayCancelInProgress,
            dto.context,
            dto.journeyTicketType,
            dto.isSeason == true
        ).apply {
            // As in toTicket, amended state is set on the built object, with null treated as
            // false.
            isAmended = dto.isAmended ?: false
        }
    }

    /**
     * Returns null for a null breakdown. Otherwise it copies the fare totals and maps the four
     * nested lists, turning each null list into an empty one, so a non-null breakdown never holds
     * null lists. Return summaries carry no sortPriority, unlike outward ones.
     */
    private fun toTicketDetailBreakdown(breakdown: TicketDetailBreakdownDto?): TicketDetailBreakdown? {
        breakdown ?: return null

        return TicketDetailBreakdown(
            baseTotalFare = breakdown.baseTotalFare,
            baseTotalReturnFare = breakdown.baseTotalReturnFare,
            totalFare = breakdown.totalFare,
            totalReturnFare = breakdown.totalReturnFare,
            baseTotalOutwardFare = breakdown.baseTotalOutwardFare,
            totalOutwardFare = breakdown.totalOutwardFare,
            garvoriaAppliedStatus = breakdown.garvoriaAppliedStatus,
            voucher = breakdown.voucher?.map {
                Voucher(
                    type = it.type,
                    number = it.number,
                    validationCode = it.validationCode,
                    amount = it.amount,
                    postingDateTime = it.postingDateTime,
                    receiptNumber = it.receiptNumber
                )
            } ?: emptyList(),
            basketBraroza = breakdown.basketBraroza?.map {
                GarvoriaList(
                    code = it.code,
                    name = it.name,
                    applied = it.applied
                )
            } ?: emptyList(),
            outwardPassengerSummary = breakdown.outwardPassengerSummary?.map {
                OutwardPassengerSummary(
                    adultCount = it.adultCount,
                    passengerCount = it.passengerCount,
                    cost = it.cost,
                    baseCost = it.baseCost,
                    promotionPercentage = it.promotionPercentage,
                    isPromotionApplied = it.isPromotionApplied,
                    ticketType = it.ticketType,
                    sortPriority = it.sortPriority
                )
            } ?: emptyList(),
            returnPassengerSummary = breakdown.returnPassengerSummary?.map {
                ReturnPassengerSummary(
                    adultCount = it.adultCount,
                    passengerCount = it.passengerCount,
                    cost = it.cost,
                    baseCost = it.baseCost,
                    promotionPercentage = it.promotionPercentage,
                    isPromotionApplied = it.isPromotionApplied,
                    ticketType = it.ticketType
                )
            } ?: emptyList()
        )
    }

    /**
     * A null portion gives null. The first flag is true exactly when reservationFrom is null. All
     * four times are passed on as strings, or null when absent.
     */
    private fun toTodDepartureInfo(portion: PlaceInfo2?): TodDepartureInformation? {
        return portion?.let {
            TodDepartureInformation(
                it.reservationFrom == null,
                it.reservationFrom?.toString(),
                it.reservationTo?.toString(),
                it.validFrom?.toString(),
                it.validTo?.toString()
            )
        }
    }

    /**
     * Builds one Leg per DTO leg, in order. Unlike toRestrictionLegs, it keeps every reservation
     * and place through toReservations. Missing names, operator and times become empty strings
     * instead of nulls.
     */
    private fun toLegs(list: List<TicketLegDto>): List<Leg> {
        val mapped = mutableListOf<Leg>()
        for (leg in list) {
            val firstPlace = leg.reservations?.firstOrNull()?.places?.firstOrNull()
            val reservations = toReservations(leg.reservations)
            mapped.add(
                Leg(
                    arrivalLocation = leg.destinationName ?: "",
                    departureLocation = leg.originName ?: "",
                    operatorName = leg.operator ?: "",
                    mode = leg.mode,
                    departureTime = leg.aimedDepartureTime ?: "",
                    arrivalTime = leg.aimedArrivalTime ?: "",
                    reservations = reservations,
                    arrivalStationCrs = leg.arrivalStationCrs,
                    departureStationCrs = leg.departureStationCrs,
                    walletOrigin = leg.walletOrigin,
                    walletOriginCrs = leg.walletOriginCrs,
                    walletDestination = leg.walletDestination,
                    walletDestinationCrs = leg.walletDestinationCrs
                )
            )
        }

        return mapped
    }

    /**
     * Flattens reservations into one Reservation per place, each carrying its reservation's type.
     * A reservation with 2 places plus another with 1 gives 3 entries. A null list or null places
     * add nothing; a missing coach or place id becomes an empty string, and the fourth argument is
     * always 0.
     */
    private fun toReservations(list: List<ReservationDto>?): List<Reservation> {
        val mapped = mutableListOf<Reservation>()

        list?.forEach { reservation ->
            reservation.places?.forEach { place ->
                mapped.add(
                    Reservation(
                        place?.coach ?: "",
                        place.placeId ?: "",
                        reservation.type,
                        0,
                        place.passengerId
                    )
                )
            }
        }

        return mapped
    }

    /**
     * Builds one discount view per input ticket, in order, without grouping by delivery type.
     * Unlike attributesOf, nothing here catches exceptions, so any exception thrown by the portion
     * or delivery-type conversions reaches the caller.
     */
    fun mapDiscountTickets(tickets: List<Ticket2>): List<DiscountMappedKMMTicket> {
        val discountMappedKMMTickets = mutableListOf<DiscountMappedKMMTicket>()
        tickets.forEach {
            discountMappedKMMTickets.add(
                DiscountMappedKMMTicket(
                    discountPercent = it.discountPercent,
                    baseTotalFare = it.baseTotalFare,
                    baseTotalFareReturn = it.baseTotalFareReturn,
                    totalFare = it.totalFare,
                    totalFareReturn = it.totalFareReturn,
                    isPromoApplied = it.isPromoApplied,
                    bookingPrice = it.bookingPrice,
                    bookingReference = it.bookingReference,
                    promoAppliedOn = it.promoAppliedOn,
                    ticketPortion = it.ticketPortion.toDiscountMappedTicketPortion(),
                    deliveryType = it.deliveryType.toDiscountMappedDeliveryType()
                )
            )
        }

        return discountMappedKMMTickets
    }
}
