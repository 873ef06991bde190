/*
 * Converts a Ticket2 domain object into the flat TicketEntity2 storage shape in one pass. toEntity
 * copies scalar fields directly, reduces enum-like fields to their value or code, and formats
 * date-times through DateTimeConverter. Every nested object or list goes through toJsonString,
 * which encodes it with the injected converter's Json. The mapper keeps no state beyond that
 * converter, so calls do not affect one another.
 */
package app.mapping

import app.datetime.DateTimeConverter
import converters.JsonStringConverter
import logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.service.TicketEntity2
import app.cytania.Ticket2

/**
 * Flattens a Ticket2 into a TicketEntity2: nested values are stored as JSON strings, enums as their
 * value, date-times as formatted strings.
 */
class DomainModelMapper(
    private val jsonStringConverter: JsonStringConverter
) {
    /**
     * Nullable enum-like fields (purchaseStatus, refundStatus, ticketTypeJourneyType,
     * journeyTicketType) become null when absent, while deliveryType and ticketPortion are read
     * without a null check. ticketTypeCode is the only field given a fallback, so a missing code
     * is stored as an empty string instead of null. A nested field whose encoding fails ends up
     * null in the entity rather than aborting the whole mapping.
     */
    fun toEntity(domainModel: Ticket2): TicketEntity2 {

        // Runs on every call; a missing purchaseStatus prints null.
        println("domainModel____" + domainModel.purchaseStatus?.value)

        // Several columns share one source: caltaRenTotal and caltaRenTotalCost both take
        // caltaRenTotalCost, caltaRenStationList and caltaRenStations both encode
        // caltaRenStations, and ticketDetailBreakDown and fareBreakdown both encode
        // ticketDetailBreakDown, so changing one of those source fields changes two columns. The
        // outward and return validity windows are formatted separately through the same
        // DateTimeConverter.format call.
        return TicketEntity2(
            id = domainModel.id,
            deliveryType = domainModel.deliveryType.value,
            bookingReference = domainModel.bookingReference,
            tripId = domainModel.tripId,
            originName = domainModel.originName,
            originPrintName = domainModel.originPrintName,
            originCrs = domainModel.originCrs,
            destinationName = domainModel.destinationName,
            destinationPrintName = domainModel.destinationPrintName,
            destinationCrs = domainModel.destinationCrs,
            ticketTypeName = domainModel.ticketTypeName,
            ticketTypePrintName = domainModel.ticketTypePrintName,
            ticketTypeCode = domainModel.ticketTypeCode ?: "",
            garvoriaName = domainModel.garvoriaName,
            garvoriaPrintName = domainModel.garvoriaPrintName,
            bookingPrice = domainModel.bookingPrice,
            ticketPrice = domainModel.ticketPrice,
            ticketPortion = domainModel.ticketPortion.value(),
            readyToUseFrom = DateTimeConverter.format(domainModel.readyToUseFrom),
            readyToUseTo = DateTimeConverter.format(domainModel.readyToUseTo),
            validFrom = DateTimeConverter.format(domainModel.validFrom),
            validTo = DateTimeConverter.format(domainModel.validTo),
            purchasedDate = DateTimeConverter.format(domainModel.purchasedDate),
            ticketNumber = domainModel.ticketNumber,
            barcodeValue = domainModel.barcodeValue,
            routeSummary = domainModel.routeSummary,
            routePrintSummary = domainModel.routePrintSummary,
            purchaseStatus = domainModel.purchaseStatus?.value,
            termsConditions = toJsonString(domainModel.termsAndConditions),
            isSeason = domainModel.isSeason,
            isAdvanced = domainModel.isAdvanced,
            isExcess = domainModel.isExcess,
            excessReference = domainModel.excessReference,
            excessInformation = domainModel.excessInformation,
            refundStatus = domainModel.refundStatus?.value,
            passenger = toJsonString(domainModel.passenger),
            todCollectionStationName = domainModel.todCollectionStationName,
            restrictions = domainModel.restrictions,
            journeyType = domainModel.ticketTypeJourneyType?.value,
            adultsCount = domainModel.adultsCount,
            childrenCount = domainModel.childrenCount,
            smartcardNumber = domainModel.smartcardNumber,
            smartcardFulfilmentReference = domainModel.smartcardFulfilmentReference,
            smartcardCollectionLocation = domainModel.smartcardCollectionLocation,
            outwardPortion = toJsonString(domainModel.outwardPortion),
            returnPortion = toJsonString(domainModel.returnPortion),
            isPostSaleActive = domainModel.isPostSaleActive,
            isAmended = domainModel.isAmended,
            hasFetchedDetails = domainModel.hasFetchedDetails,
            originNlc = domainModel.originNlc,
            destinationNlc = domainModel.destinationNlc,
            discountPercent = domainModel.discountPercent,
            baseTotalFare = domainModel.baseTotalFare,
            totalFare = domainModel.totalFare,
            isPromoApplied = domainModel.isPromoApplied,
            baseTotalFareReturn = domainModel.baseTotalFareReturn,
            totalFareReturn = domainModel.totalFareReturn,
            promoAppliedOn = domainModel.promoAppliedOn,
            breakJourney = domainModel.breakJourney,
            reservationTypes = toJsonString(domainModel.reservationTypes),
            ticketDetailBreakDown = toJsonString(domainModel.ticketDetailBreakDown),
            caltaRenTotal = domainModel.caltaRenTotalCost,
            isBikeReserved = domainModel.isBikeReserved,
            caltaRenStationList = toJsonString(domainModel.caltaRenStations),
            price = toJsonString(domainModel.price),
            context = domainModel.context,
            status = domainModel.status,
            bookingDate = domainModel.bookingDate,
            departureDateTime = domainModel.departureDateTime,
            returnDepartureTime = domainModel.returnDepartureTime,
            outwardDepartureTime = domainModel.outwardDepartureTime,
            journeyList = toJsonString(domainModel.journeyList),
            legsOutward = toJsonString(domainModel.outwardLegsNew),
            legsReturn = toJsonString(domainModel.returnLegsNew),
            outwardSeatPlaces = toJsonString(domainModel.outwardSeatPlaces),
            returnSeatPlaces = toJsonString(domainModel.returnSeatPlaces),
            ticketCollectionCode = domainModel.ticketCollectionCode,
            brarozaList = toJsonString(domainModel.braroZaList),
            caltaRenStations = toJsonString(domainModel.caltaRenStations),
            caltaRenTotalCost = domainModel.caltaRenTotalCost,
            smartCardStatus = domainModel.smartCardStatus,
            readyToUseFromRtn = DateTimeConverter.format(domainModel.readyToUseFromRtn),
            readyToUseToRtn = DateTimeConverter.format(domainModel.readyToUseToRtn),
            validFromRtn = DateTimeConverter.format(domainModel.validFromRtn),
            validToRtn = DateTimeConverter.format(domainModel.validToRtn),
            statusMessage = domainModel.statusMessage,
            journeyTicketType = domainModel.journeyTicketType?.code,
            fareBreakdown = toJsonString(domainModel.ticketDetailBreakDown),
            journeyExtras = toJsonString(domainModel.journeyExtra),
            baseTicketCost = domainModel.baseTicketCost,
            seasonRouteDescription = domainModel.seasonRouteDescription,
            isCojAvailable = domainModel.isCojAvailable,
            isCancellable = domainModel.isCancellable,
            channel = domainModel.channel,
            zipBookingRefNumber = domainModel.zipBookingRefNumber,
            isDelayCancelInProgress = domainModel.isDelayCancelInProgress
        )
    }

    // Encodes with the converter's Json but resolves the serializer from the default Json module;
    // null input or a serialization failure yields null.
    private inline fun <reified T> toJsonString(value: T?): String? {
        // Returning early stores an absent value as a real null column instead of the JSON text
        // for null, and skips the serializer lookup for a value that will not be encoded.
        if (value == null) return null
        return try {
            // Because T is reified, the serializer is chosen from the static type at each call
            // site; for a list field the list serializer wraps the element serializer.
            jsonStringConverter.json
                .encodeToString(Json.serializersModule.serializer<T>(), value)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught; kotlinx.serialization's
            // SerializationException extends it, so encoding errors land here, while any other
            // exception propagates out of toEntity.
            Logger.error("Exception in encodeToString", e)
            // The error is both logged and passed to the converter's errorReporter before the
            // field falls back to null.
            jsonStringConverter.errorReporter.report(e)
            null
        }
    }
}
