/*
 * Converts one remote ticket DTO into a Ticket2 domain object in a single call, handing portion
 * objects to SelectionMapper and each journey leg to TicketMapper2. The DTO's isDetailApi flag
 * picks between two ways of filling several fields: when set, journey type, booking price and
 * portion come straight from the DTO or its first journeyList entry, and the ready-to-use and
 * validity dates stay null. When it is clear, those fields are derived from the season flags, the
 * price amount and formatted date strings. The class holds only its two injected mappers.
 */
package app.mapping

import app.datetime.DateTimeConverter
import app.cytania.DeliveryType
import app.cytania.JourneyTicketType
import app.cytania.KmmIdType
import app.cytania.Owner
import app.cytania.PurchaseStatus
import app.cytania.RefundStatus2
import app.cytania.Ticket2
import app.cytania.TicketType2
import wallet.remote.model.TicketDto

/**
 * Maps a ticket DTO to the shared [Ticket2] model. Portions are mapped with [SelectionMapper]
 * and ticket legs with [TicketMapper2].
 */
class TicketMapper(
    private val portionDtoMapper: SelectionMapper,
    private val ticketLegDtoMapper: TicketMapper2
) {

    /**
     * Builds the result in one constructor call, so every field depends only on the DTO and the
     * two delegate mappers. Legs are mapped one by one with their position in the list, the whole
     * DTO, and true for outward or false for return. A null leg list or portion stays null rather
     * than becoming empty. Seat places with passenger type "C" in any letter case are dropped.
     */
    fun toTicket(model: TicketDto): Ticket2 {
        // Delivery codes are normalised first: "ETK" and "E_TICKET" both become E_TICKET, "TVM"
        // and "TICKET_ON_DEPARTURE" both become TICKET_ON_DEPARTURE, and any other code goes to
        // fromValue unchanged. A null tripId becomes 0. Outside the detail API, bookingPrice is
        // price.amount times 100, rounded, so an amount of 12.5 gives 1250, and a missing price
        // gives 0. In the same mode, season tickets take their ready-to-use and validity dates
        // from the season start and end dates, while other tickets use their own date fields. Any
        // null date is passed to the formatter as an empty string. smartcardFulfilmentReference
        // uses ticketableFareId only when journeyType is exactly "Season". Otherwise it uses the
        // first journey's outward reference.
        return Ticket2(
            id = model.bookingReference.toString(),
            deliveryType =
                     when (model.deliveryType) {
                         "ETK", "E_TICKET" -> DeliveryType.fromValue("E_TICKET")
                         "TVM", "TICKET_ON_DEPARTURE" ->DeliveryType.fromValue("TICKET_ON_DEPARTURE")
                         else -> DeliveryType.fromValue(model.deliveryType)
                     },
            bookingReference = model.bookingReference.toString(),
            tripId = model.tripId ?: 0L,

            // Origin
            originName = model.originPrintName,
            originPrintName = model.originPrintName,
            originCrs = model.originCrs,
            originNlc = model.originNlc,

            // Destination
            destinationName = model.destinationPrintName,
            destinationPrintName = model.destinationPrintName,
            destinationCrs = model.destinationCrs,
            destinationNlc = model.destinationNlc,

            // Ticket Type
            ticketTypeName = model.ticketTypeName,
            ticketTypePrintName = model.ticketTypePrintName,
            ticketTypeCode = model.ticketTypeCode,
            ticketTypeJourneyType = if(model.isDetailApi) {
                // The detail API trusts the DTO's journeyType directly and ignores the season
                // flags.
                TicketType2.fromValue(model.journeyType)
            } else {
            // Outside the detail API, season tickets get their type from the flags rather than
            // from journeyType.
            if(model.isSeason) {
                // The flexi flag alone chooses between the two season types: true gives
                // SEASON_FLEXI and false gives SEASON_NORMAL.
                if(model.isFlexiSeason) TicketType2.SEASON_FLEXI else TicketType2.SEASON_NORMAL
            } else {
                // Non-season tickets fall back to journeyType, the same source the detail branch
                // uses.
                TicketType2.fromValue(model.journeyType)
            }
            },

            // Garvoria
            garvoriaName = model.garvoriaName,
            garvoriaPrintName = model.garvoriaPrintName,
            bookingPrice = if(model.isDetailApi) {model.bookingPrice}else {  model.price?.let { Math.round(it.amount * 100) } ?: 0L},
            ticketPrice = model.ticketPrice,
            ticketPortion = if(model.isDetailApi && !model.journeyList.isNullOrEmpty()){KmmIdType.fromValue(model.journeyList[0].outwardJourney?.ticketPortion)} else{KmmIdType.fromValue(model.ticketPortionType)},

            ticketPortionType = if(model.isDetailApi && !model.journeyList.isNullOrEmpty()) {
                // Only the first journeyList entry is read. A null outward journey or a null
                // portion gives "SGL" here, whereas ticketPortion just above reads the same value
                // but passes a null straight to fromValue.
                model.journeyList[0].outwardJourney?.ticketPortion ?: "SGL"
            } else {
                // This branch is also taken for detail tickets whose journeyList is null or empty,
                // so those still use ticketPortionType.
                model.ticketPortionType
            },
            readyToUseFrom =   if(model.isDetailApi) {null}else {   DateTimeConverter.toFormattedText(if(model.isSeason)model.seasonStartDate?:"" else model.readyToUseFrom?:"")},
            readyToUseTo = if(model.isDetailApi) {null}else { DateTimeConverter.toFormattedText(if(model.isSeason)model.seasonEndDate?:"" else model.readyToUseTo?:"")},

            validFrom = if(model.isDetailApi) {null}else { DateTimeConverter.toFormattedText(if(model.isSeason) model.seasonStartDate?:"" else model.validFrom?:"") },
            validTo = if(model.isDetailApi) {null}else { DateTimeConverter.toFormattedText(if(model.isSeason) model.seasonEndDate?:"" else model.validTo?:"") },
            purchasedDate = DateTimeConverter.toFormattedText(model.purchasedDate),

            ticketNumber = model.ticketNumber,
            barcodeValue = model.barcodeValue,
            routeSummary = model.routeSummary,
            routePrintSummary = model.routePrintSummary,
            restrictions = model.restrictions,

            passenger = model.passenger?.let { owner ->
                Owner(
                    fullName = owner.fullName,
                    photoCardNumber = owner.photocardId,
                    ageGroup = Owner.PassengerAgeGroup.fromValue(owner.ageGroup)
                )
            },
            adultsCount = model.adultsCount,
            childrenCount = model.childrenCount,
            purchaseStatus = PurchaseStatus.fromValue(model.purchaseStatus),
            todCollectionStationName = model.todCollectionStationName,
            smartcardNumber = model.smartcardNumber,
            smartcardFulfilmentReference = if(model.journeyType == "Season"){model.ticketableFareId }else{model.journeyList?.firstOrNull()?.outwardJourney?.smartcardFulfilmentReference},
            smartcardCollectionLocation = model.sctiDescription,
            termsAndConditions = model.termsAndConditions,
            isSeason = model.isSeason,
            seasonNormalSubType = null,
            isAdvanced = model.isAdvanced,
            isAmended = model.isAmended,
            isExcess = model.isExcess,

            excessReference = model.excessReference,
            excessInformation = model.excessInformation,
            refundStatus = RefundStatus2.fromValue(model.refundStatus),
            isPostSaleActive = null,

            outwardPortion = model.outwardPortion?.let { portionDtoMapper.toDomain(it) },
            returnPortion = model.returnPortion?.let { portionDtoMapper.toDomain(it) },


            outwardLegs = model.outwardLegs?.mapIndexed { index, model2 ->
                ticketLegDtoMapper.mapTicket(
                    model,
                    index,
                    model2,
                    true
                )
            },
            returnLegs = model.returnLegs?.mapIndexed { index, model2 ->
                ticketLegDtoMapper.mapTicket(
                    model,
                    index,
                    model2,
                    false
                )
            },
            validFromRtn = model.validFromRtn?.let { DateTimeConverter.toFormattedText(it) },
            validToRtn = model.validToRtn?.let { DateTimeConverter.toFormattedText(it) },
            readyToUseFromRtn = if(model.isDetailApi) {null}else { DateTimeConverter.toFormattedText(model.readyToUseFromRtn ?: "") },
            readyToUseToRtn = if(model.isDetailApi) {null}else {  DateTimeConverter.toFormattedText(model.readyToUseToRtn ?: "") },
            discountPercent = model.discountPercent,
            baseTotalFare = model.baseTotalFare,
            totalFare = model.totalFare,
            baseTotalFareReturn = model.baseTotalFareReturn,
            totalFareReturn = model.totalFareReturn,
            promoAppliedOn = model.promoAppliedOn,
            isPromoApplied = model.isPromoApplied,
            breakJourney = model.breakJourney?.breakJourney,
            reservationTypes = model.reservationType,
            price = model.price,
            status = model.status,
            bookingDate = model.bookingDate,
            context = model.context,
            departureDateTime = model.departureDateTime,
            elviRia = model.deliveryType,
            ticketCollectionCode = model.ticketCollectionCode,
            statusMessage = model.statusMessage,
            journeyList = model.journeyList,
            isDetailApi = model.isDetailApi,
            outwardLegsNew = model.outwardLegs,
            returnLegsNew = model.returnLegs,
            // child ("C") places are left out
            outwardSeatPlaces = model.outwardSeatPlaces?.filter { !it.passengerType.equals("C", ignoreCase = true) },
            returnSeatPlaces = model.returnSeatPlaces?.filter { !it.passengerType.equals("C", ignoreCase = true) },
            braroZaList = model.braroZa,
            smartCardStatus = model.smartCardStatus,
            journeyTicketType = JourneyTicketType.fromValue(model.ticketJourneyType),
            ticketDetailBreakDown = model.ticketDetailBreakDown,
            caltaRenTotalCost = model.caltaRenTotalCost,
            isBikeReserved = model.isBikeReserved,
            caltaRenStations = model.caltaRenStations,
            outwardDepartureTime = model.outwardDepartureDateTime,
            returnDepartureTime = model.returnDepartureDateTime,
            seasonRouteDescription = model.seasonRouteDescription,
            isCojAvailable = model.isCojAvailable,
            isCancellable = model.isCancellable,
            channel =model.channel,
            zipBookingRefNumber = model.zipBookingRefNumber,
            baseTicketCost = model.baseTotalFare,
            journeyExtra = model.journeyExtras,
            isDelayCancelInProgress = model.isDelayCancelInProgress
        )
    }
}
