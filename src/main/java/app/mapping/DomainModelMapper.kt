package app.mapping

import app.datetime.DateTimeConverter
import ef.JsonStringConverter
import logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.service.TicketEntity
import app.cytania.Ticket

/**
 * Flattens a Ticket into a TicketEntity: nested values are stored as JSON strings, enums as their
 * value, date-times as formatted strings.
 */
class DomainModelMapper(
    private val jsonStringConverter: JsonStringConverter
) {
    /**
     * Never throws on a nested value that fails to encode; that column is stored as null and the
     * failure is logged and reported.
     */
    fun toDto(domainModel: Ticket): TicketEntity {

        // Runs on every call and reads purchaseStatus.value, so purchaseStatus must be non-null
        // here.
        println("domainModel____" + domainModel.purchaseStatus.value)

        // The order of steps has no effect: every argument is named, and each toJsonString call is
        // independent of the others.
        return TicketEntity(
            id = domainModel.id,
            ticketId = domainModel.ticketId,
            tripId = domainModel.tripId,
            originPrintName = domainModel.originPrintName,
            originNlc = domainModel.originNlc,
            destinationPrintName = domainModel.destinationPrintName,
            destinationNlc = domainModel.destinationNlc,
            ticketTypeName = domainModel.ticketTypeName,
            ticketTypeCode = domainModel.ticketTypeCode ?: "",
            ticketTypeJourneyType = domainModel.ticketTypeJourneyType?.value,
            garvoriaName = domainModel.garvoriaName,
            garvoriaPrintName = domainModel.garvoriaPrintName,
            bookingPrice = domainModel.bookingPrice,
            ticketPrice = domainModel.ticketPrice,
            readyToUseFrom = DateTimeConverter.format(domainModel.readyToUseFrom),
            readyToUseTo = DateTimeConverter.format(domainModel.readyToUseTo),
            validFrom = DateTimeConverter.format(domainModel.validFrom),
            validTo = DateTimeConverter.format(domainModel.validTo),
            purchasedDate = DateTimeConverter.format(domainModel.purchasedDate),
            departureDateTime = DateTimeConverter.format(domainModel.departureDateTime),
            returnDepartureTime = DateTimeConverter.format(domainModel.returnDepartureTime),
            bookingDate = DateTimeConverter.format(domainModel.bookingDate),
            validFromAbsolute = DateTimeConverter.format(domainModel.validFromAbsolute),
            barcodeValue = domainModel.barcodeValue,
            bookingReference = domainModel.bookingReference,
            ticketNumber = domainModel.ticketNumber,
            statusMessage = domainModel.statusMessage,
            discountPercent = domainModel.discountPercent,
            ticketPortionJson = toJsonString(domainModel.ticketPortion),
            createdTimestamp = domainModel.createdTimestamp,
            modifiedTimestamp = domainModel.modifiedTimestamp,
            refundStatus = domainModel.refundStatus?.value,
            travelClass = domainModel.travelClass,
            seatNumber = domainModel.seatNumber,
            carriageNumber = domainModel.carriageNumber,
            platform = domainModel.platform,
            deliveryOptionsJson = toJsonString(domainModel.deliveryOptions),
            isRefundable = domainModel.isRefundable,
            isSplitable = domainModel.isSplitable,
            isExchangeable = domainModel.isExchangeable,
            isReturn = domainModel.isReturn,
            allowanceType = domainModel.allowanceType,
            allowanceDescription = domainModel.allowanceDescription,
            deliveryType = domainModel.deliveryType?.value,
            isSeasonTicket = domainModel.isSeasonTicket,
            totalPriceJson = toJsonString(domainModel.totalPrice),
            refundPriceJson = toJsonString(domainModel.refundPrice),
            isPrimary = domainModel.isPrimary,
            activationTime = domainModel.activationTime,
            expiryTime = domainModel.expiryTime,
            lastSyncTime = domainModel.lastSyncTime,
            isActivated = domainModel.isActivated,
            updatedAt = domainModel.updatedAt,
            downloadedAt = domainModel.downloadedAt,
            walletType = domainModel.walletType,
            walletPassId = domainModel.walletPassId,
            journeyNotesJson = toJsonString(domainModel.journeyNotes),
            extraInfo = "",
            lastUpdated = 0L,
            extraNote = "",
            orderId = domainModel.orderId,
            originCrs = domainModel.originCrs,
            destinationCrs = domainModel.destinationCrs,
            originTiploc = domainModel.originTiploc,
            destinationTiploc = domainModel.destinationTiploc,
            passengerCount = domainModel.passengerCount.toString(),
            purchaseStatus = domainModel.purchaseStatus.value,
            ticketDetailBreakdownJson = toJsonString(domainModel.ticketDetailBreakdown),
            operatorCode = domainModel.operatorCode,
            routeCode = domainModel.routeCode,
            bookingChannel = domainModel.bookingChannel,
            currency = domainModel.currency,
            fareCode = domainModel.fareCode,
            fareDescription = domainModel.fareDescription,
            journeyExtrasJson = toJsonString(domainModel.journeyExtras),
            ticketLegsJson = toJsonString(domainModel.ticketLegs),
            returnTicketLegsJson = toJsonString(domainModel.returnTicketLegs),
            passengersJson = toJsonString(domainModel.passengers),
            returnPassengersJson = toJsonString(domainModel.returnPassengers),
            welviDexReference = domainModel.welviDexReference,
            restrictionsJson = toJsonString(domainModel.restrictions),
            validityDuration = domainModel.validityDuration,
            brarozaJson = toJsonString(domainModel.braroza),
            welviDexOnePassengerPerTicket = domainModel.welviDexOnePassengerPerTicket,
            refundReference = domainModel.refundReference,
            productCategory = domainModel.productCategory?.value,
            refundAmountJson = toJsonString(domainModel.refundAmount),
            isWelviDexEligible = domainModel.isWelviDexEligible,
            journeyJson = toJsonString(domainModel.journey),
            lastUsedTime = domainModel.lastUsedTime,
            upgradeOfferId = domainModel.upgradeOfferId,
            isUpgradeable = domainModel.isUpgradeable,
            isUpgraded = domainModel.isUpgraded,
            linkedTicketId = domainModel.linkedTicketId,
            ticketReference = domainModel.ticketReference,
            isHidden = domainModel.isHidden
        )
    }

    // Encodes with the converter's Json but resolves the serializer from the default Json module;
    // null input or a serialization failure yields null.
    private inline fun <reified T> toJsonString(value: T?): String? {
        // A null nested value maps to a null column without touching the serializer, so a missing
        // field is never reported as an error.
        if (value == null) return null
        // The serializer is looked up for the static type T, so a subtype held in a
        // supertype-typed property is encoded by the supertype's serializer.
        return try {
            jsonStringConverter.json
                .encodeToString(Json.serializersModule.serializer<T>(), value)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, which covers kotlinx.serialization's
            // SerializationException; any other exception propagates out of toDto.
            Logger.error("Exception in encodeToString", e)
            // Reporting happens per field, so one ticket with several unencodable values produces
            // several reports.
            jsonStringConverter.errorReporter.report(e)
            // Returning null makes a failed encode indistinguishable from a null value in the
            // stored entity.
            null
        }
    }
}
